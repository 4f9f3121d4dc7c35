/*
 * Answers payment status queries for the simulator without contacting any bank. For each payment it
 * looks up the transaction that QueryUtil.tx recorded under the payment's bank detail sequence ID:
 * a recorded payment has succeeded, and one with no record is left unknown.
 */
package kd.ebg.aqap.banks.simulator.pay;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.ebg.aqap.banks.simulator.utils.QueryUtil;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

public class SimQryPaymentImpl extends AbstractQueryPayImpl implements IQueryPay {

    @Override
    public EBBankPayResponse doBiz(BankPayRequest bankPayRequest) {
        List<PaymentInfo> paymentInfos = bankPayRequest.getPaymentInfos();
        for (PaymentInfo paymentInfo : paymentInfos) {
            QFilter qFilter = QFilter.of("bank_detail_seq_id = ?", paymentInfo.getBankDetailSeqID());
            if (QueryUtil.queryPayments(qFilter).isEmpty()) {
                EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.UNKNOWN, "", "",
                        ResManager.loadKDString("银行无此交易记录", "SimQryPaymentImpl_0", "ebg-aqap-banks-simulator"));
            } else {
                EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.SUCCESS, "", "", "");
            }
        }
        return new EBBankPayResponse(paymentInfos);
    }

    @Override
    public String pack(BankPayRequest bankPayRequest) {
        return null;
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String response) {
        return null;
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return null;
    }

    @Override
    public String getBizDesc() {
        return null;
    }
}
