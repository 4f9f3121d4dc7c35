// Stands in for the host platform: its string utility.
package kd.ebg.egf.common.utils.string;

import com.google.common.base.Strings;

public class StringUtils {

    public static boolean isNotEmpty(String s) {
        return !Strings.isNullOrEmpty(s);
    }
}
