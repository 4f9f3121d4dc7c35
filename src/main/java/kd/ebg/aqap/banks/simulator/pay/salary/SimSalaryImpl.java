/*
 * Simulates salary payments (sub-business type pay_for_salary) in batches of up to ten. Unlike the
 * single-payment simulator, it judges each payment on its own by the first letter of its accounts:
 * F fails and U becomes unknown, with no message text and no delay. Submitted payments are
 * recorded through QueryUtil.tx. Kd flag IDs are set for the whole list only after the loop
 * finishes without an exception.
 */
package kd.ebg.aqap.banks.simulator.pay.salary;

import java.util.List;

import kd.ebg.aqap.banks.simulator.pay.SimQryPaymentImpl;
import kd.ebg.aqap.banks.simulator.utils.QueryUtil;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.business.payment.utils.PaymentUtil;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class SimSalaryImpl extends AbstractPayImpl implements IPay {

    @Override
    public int getBatchSize() {
        return 10;
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        return SimQryPaymentImpl.class;
    }

    @Override
    public EBBankPayResponse doBiz(BankPayRequest bankPayRequest) {
        List<PaymentInfo> paymentInfos = bankPayRequest.getPaymentInfos();
        try {
            for (PaymentInfo paymentInfo : paymentInfos) {
                // The order gives F on either side priority over U, and payer checks come before
                // payee checks. Matching is case-sensitive.
                if (paymentInfo.getAccNo().startsWith("F")) {
                    EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.FAIL, "", "", "");
                } else if (paymentInfo.getIncomeAccNo().startsWith("F")) {
                    EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.FAIL, "", "", "");
                } else if (paymentInfo.getAccNo().startsWith("U")) {
                    EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.UNKNOWN, "", "", "");
                } else if (paymentInfo.getIncomeAccNo().startsWith("U")) {
                    EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.UNKNOWN, "", "", "");
                } else {
                    EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.SUBMITED, "", "", "");
                    // QueryUtil.tx is called with the whole request list, once for each submitted
                    // payment.
                    QueryUtil.tx(paymentInfos);
                }
            }
        } catch (Exception e) {
            // On any exception every payment in the batch gets the message in its fail field, and
            // the wrapped exception is thrown in place of a response.
            PaymentInfoSysFiled.set(paymentInfos, "fail", e.getMessage());
            throw EBExceiptionUtil.serviceException(e);
        }
        PaymentUtil.setKdFlagIDByBankDetailSeqID(paymentInfos);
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

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        // The comparison ignores case, and the value is the same one the salary property item in
        // BankBusinessConfig offers as its only choice.
        return "pay_for_salary".equalsIgnoreCase(paymentInfo.getSubBizType());
    }
}
