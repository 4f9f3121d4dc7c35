// Stands in for the host platform: wraps an exception as the host's service exception.
package kd.ebg.egf.common.exception;

public class EBExceiptionUtil {

    public static EBServiceException serviceException(Exception e) {
        return new EBServiceException(e.getMessage(), e);
    }
}
