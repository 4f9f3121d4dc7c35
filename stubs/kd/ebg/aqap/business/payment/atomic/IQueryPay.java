// Stands in for the host platform: a payment status query implementation.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.framework.IBankImpl;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;

public interface IQueryPay extends IBankImpl<BankPayRequest, EBBankPayResponse> {
}
