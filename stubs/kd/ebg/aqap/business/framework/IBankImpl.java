// Stands in for the host platform: what every bank implementation that the host calls gives.
package kd.ebg.aqap.business.framework;

public interface IBankImpl<Q, R> {

    R doBiz(Q request);

    String pack(Q request);

    R parse(Q request, String response);

    String getDeveloper();

    String getBizCode();

    String getBizDesc();
}
