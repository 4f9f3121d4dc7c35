// Stands in for the host platform: one property item of a bank version's settings.
package kd.ebg.aqap.common.framework.properties;

import java.util.List;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

@Builder
@Getter
@ToString
public class PropertyConfigItem {

    private String key;
    private MultiLangEnumBridge mlName;
    private MultiLangEnumBridge mlDesc;
    private List<MultiLangEnumBridge> mlSourceNames;
    private List<String> sourceValues;
    private List<String> defaultValues;
    private boolean mustInput;
    private String type;
    private boolean isHide;
}
