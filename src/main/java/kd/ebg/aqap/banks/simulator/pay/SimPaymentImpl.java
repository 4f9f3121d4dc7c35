/*
 * Simulates a single-payment bank transfer for the sub-business types pay and
 * pay_for_capital_allocation. The outcome is chosen from the first letter of the payer and payee
 * account numbers of the first payment in the request, and it is applied to every payment in the
 * list. An F payer or F payee fails, a U on either side is left unknown, and anything else is
 * submitted and recorded through QueryUtil.tx. A random pause follows every outcome, and status is
 * later read back through SimQryPaymentImpl.
 */
package kd.ebg.aqap.banks.simulator.pay;

import java.security.SecureRandom;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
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

public class SimPaymentImpl extends AbstractPayImpl implements IPay {

    @Override
    public int getBatchSize() {
        return 0;
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        return SimQryPaymentImpl.class;
    }

    @Override
    public EBBankPayResponse doBiz(BankPayRequest bankPayRequest) {
        List<PaymentInfo> paymentInfos = bankPayRequest.getPaymentInfos();
        PaymentInfo paymentInfo = paymentInfos.get(0);
        try {
            // The checks run in order, so an F payer with a U payee fails rather than going
            // unknown. The letters are matched case-sensitively.
            if (paymentInfo.getAccNo().startsWith("F")) {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.FAIL, "",
                        ResManager.loadKDString("存在 F 失败付款账户,交易失败！", "SimPaymentImpl_0", "ebg-aqap-banks-simulator"), "");
            } else if (paymentInfo.getIncomeAccNo().startsWith("F")) {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.FAIL, "",
                        ResManager.loadKDString("存在 F 失败收款账户,交易失败！", "SimPaymentImpl_1", "ebg-aqap-banks-simulator"), "");
            } else if (paymentInfo.getAccNo().startsWith("U") || paymentInfo.getIncomeAccNo().startsWith("U")) {
                // The unknown text is also stored in the payment's unknown system field, in
                // addition to the state message.
                PaymentInfoSysFiled.set(paymentInfo, "unknown", ResManager.loadKDString("U 交易未知", "SimPaymentImpl_2", "ebg-aqap-banks-simulator"));
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, "", "", ResManager.loadKDString("U 交易未知", "SimPaymentImpl_2", "ebg-aqap-banks-simulator"));
            } else {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.SUBMITED, "", "", "");
                // Only the success branch records the payment with the pay tag and then calls
                // setKdFlagIDByBankDetailSeqID on the list, so failed and unknown payments get
                // neither step.
                QueryUtil.tx(paymentInfo, "pay");
                PaymentUtil.setKdFlagIDByBankDetailSeqID(paymentInfos);
            }
            // simulate a bank response delay of 1 to 3 seconds
            // nextInt(2000) yields 0 to 1999, so the pause is 1000 to 2999 ms.
            Thread.sleep(new SecureRandom().nextInt(2000) + 1000);
        } catch (Exception e) {
            // Any failure, including an interrupted sleep, is written to the first payment's fail
            // field. It is then rethrown as a service exception, so no response is returned.
            PaymentInfoSysFiled.set(paymentInfo, "fail", e.getMessage());
            throw EBExceiptionUtil.serviceException(e);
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

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return "pay".equalsIgnoreCase(paymentInfo.getSubBizType()) || "pay_for_capital_allocation".equalsIgnoreCase(paymentInfo.getSubBizType());
    }
}
