// Stands in for the host platform: the types of bank property items.
package kd.ebg.aqap.common.framework.properties;

public enum BankPropertyConfigType {
    PAY_FOR_SALARY_PARAM;

    public String getName() {
        return name();
    }
}
