/*
 * Reads and writes the simulator's transactions in the host's payment store. queryPayments returns
 * the stored payments that match a filter. tx records a payment as a transaction of the simulated
 * bank: it gives the payment a new, unique bank detail sequence ID and a detail business number
 * made of the transaction type and that ID, then saves it.
 */
package kd.ebg.aqap.banks.simulator.utils;

import java.util.List;
import java.util.UUID;

import kd.bos.orm.query.QFilter;
import kd.ebg.aqap.business.payment.store.PaymentStore;
import kd.ebg.aqap.common.model.PaymentInfo;

public class QueryUtil {

    public static List<PaymentInfo> queryPayments(QFilter qFilter) {
        return PaymentStore.query(qFilter);
    }

    public static void tx(PaymentInfo paymentInfo, String type) {
        String bankDetailSeqID = UUID.randomUUID().toString().replace("-", "");
        paymentInfo.setBankDetailSeqID(bankDetailSeqID);
        paymentInfo.setDetailBizNo(type + "_" + bankDetailSeqID);
        PaymentStore.save(paymentInfo);
    }

    public static void tx(List<PaymentInfo> paymentInfos) {
        for (PaymentInfo paymentInfo : paymentInfos) {
            tx(paymentInfo, "salary");
        }
    }
}
