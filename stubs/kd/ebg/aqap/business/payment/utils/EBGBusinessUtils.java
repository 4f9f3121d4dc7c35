// Stands in for the host platform: sets a payment's state and its messages (the bank's status code is not kept).
package kd.ebg.aqap.business.payment.utils;

import java.util.List;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

public class EBGBusinessUtils {

    public static void setPaymentState(PaymentInfo paymentInfo, PaymentState state, String bankStatus, String bankMsg, String stateMsg) {
        paymentInfo.setState(state);
        paymentInfo.setBankMsg(bankMsg);
        paymentInfo.setStateMsg(stateMsg);
    }

    public static void setPaymentState(List<PaymentInfo> paymentInfos, PaymentState state, String bankStatus, String bankMsg, String stateMsg) {
        paymentInfos.forEach(p -> setPaymentState(p, state, bankStatus, bankMsg, stateMsg));
    }
}
