// Stands in for the host platform: gives payments the kd flag ID by which the host matches them.
package kd.ebg.aqap.business.payment.utils;

import java.util.List;

import kd.ebg.aqap.common.model.PaymentInfo;

public class PaymentUtil {

    public static void setKdFlagIDByBankDetailSeqID(List<PaymentInfo> paymentInfos) {
        paymentInfos.forEach(p -> p.setKdFlagID(p.getBankDetailSeqID()));
    }
}
