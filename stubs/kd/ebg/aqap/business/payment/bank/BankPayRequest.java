// Stands in for the host platform: the payments of one request to a payment or query implementation.
package kd.ebg.aqap.business.payment.bank;

import java.util.List;

import kd.ebg.aqap.common.model.PaymentInfo;
import lombok.Value;

@Value
public class BankPayRequest {

    List<PaymentInfo> paymentInfos;
}
