// Stands in for the host platform: the system fields that the host keeps on a payment.
package kd.ebg.aqap.business.payment.utils;

import java.util.List;

import kd.ebg.aqap.common.model.PaymentInfo;

public class PaymentInfoSysFiled {

    public static String get(PaymentInfo paymentInfo, String key) {
        return paymentInfo.getSysFields().get(key);
    }

    public static void set(PaymentInfo paymentInfo, String key, String value) {
        paymentInfo.getSysFields().put(key, value);
    }

    public static void set(List<PaymentInfo> paymentInfos, String key, String value) {
        paymentInfos.forEach(p -> set(p, key, value));
    }
}
