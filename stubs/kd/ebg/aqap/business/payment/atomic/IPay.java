// Stands in for the host platform: a payment implementation, the payments it takes and how many a request.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.framework.IBankImpl;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;

public interface IPay extends IBankImpl<BankPayRequest, EBBankPayResponse> {

    int getBatchSize();

    Class<? extends IQueryPay> defaultQueryClass();

    boolean match(PaymentInfo paymentInfo);
}
