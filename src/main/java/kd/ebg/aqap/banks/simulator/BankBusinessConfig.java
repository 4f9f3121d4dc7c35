/*
 * Declares the property settings for the simulator bank version EBG_SIM. It fetches the
 * framework's shared additional items and appends one hidden, mandatory salary item. That item's
 * only source and default value, pay_for_salary, is the same sub-business type that
 * SimSalaryImpl.match accepts, so the two values must change together.
 */
package kd.ebg.aqap.banks.simulator;

import com.google.common.collect.Lists;

import java.util.List;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfigType;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class BankBusinessConfig extends BankPropertyConfig {

    @Override
    public String getBankVersionID() {
        // SimDetail's query filters on bank_version_id with the same literal, so renaming it here
        // alone would make detail queries return nothing.
        return "EBG_SIM";
    }

    /**
     * The item is hidden and mandatory, and its single choice is also its default, so users never
     * pick it and it always resolves to pay_for_salary.
     */
    private static final PropertyConfigItem EBG_SIM_SALARY_SELECT =
            PropertyConfigItem.builder()
                    .key("SALARY_SELECT")
                    .mlName(new MultiLangEnumBridge(
                            "关联接口",
                            "BankBusinessConfig_0", "ebg-aqap-banks-simulator"
                    ))
                    .mlDesc(new MultiLangEnumBridge(
                            "支持代发请求",
                            "BankBusinessConfig_1", "ebg-aqap-banks-simulator"
                    ))
                    .mlSourceNames(
                            Lists.newArrayList(
                                    new MultiLangEnumBridge(
                                            "代发",
                                            "BankBusinessConfig_2", "ebg-aqap-banks-simulator"
                                    )
                            )
                    )
                    .sourceValues(Lists.newArrayList("pay_for_salary"))
                    .defaultValues(Lists.newArrayList("pay_for_salary"))
                    .mustInput(true)
                    .type(BankPropertyConfigType.PAY_FOR_SALARY_PARAM.getName())
                    .isHide(true)
                    .build();

    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        // The five boolean flags decide which shared items the base class includes, and their
        // meaning lies with that method; the salary item is then appended to the returned list.
        List<PropertyConfigItem> propertyConfigItems = getBankAddtionalPropertyConfigItems(
                true,
                false,
                false,
                true,
                true
        );
        propertyConfigItems.add(EBG_SIM_SALARY_SELECT);
        return propertyConfigItems;
    }
}
