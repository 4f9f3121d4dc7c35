// Stands in for the host platform: a bank version's property settings, with the items the host shares.
package kd.ebg.aqap.common.framework.properties;

import java.util.ArrayList;
import java.util.List;

public abstract class BankPropertyConfig {

    public abstract String getBankVersionID();

    public abstract List<PropertyConfigItem> getAllPropertyConfigItems();

    /** One shared item for each flag that is set, in the order of the flags. */
    protected List<PropertyConfigItem> getBankAddtionalPropertyConfigItems(boolean... flags) {
        List<PropertyConfigItem> items = new ArrayList<>();
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                items.add(PropertyConfigItem.builder().key("SHARED_ITEM_" + (i + 1)).build());
            }
        }
        return items;
    }
}
