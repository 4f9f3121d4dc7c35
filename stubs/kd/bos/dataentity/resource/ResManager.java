// Stands in for the host platform: multi-language texts; this stand-in gives back the text it is handed.
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceID, String systemType) {
        return text;
    }
}
