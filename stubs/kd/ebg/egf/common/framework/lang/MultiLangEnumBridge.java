// Stands in for the host platform: a multi-language text with its resource ID.
package kd.ebg.egf.common.framework.lang;

import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
public class MultiLangEnumBridge {

    private final String description;
    private final String resourceID;
    private final String systemType;
}
