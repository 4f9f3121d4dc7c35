// Stands in for the host platform: the payments that a payment or query implementation answers with.
package kd.ebg.aqap.business.payment.bank;

import java.util.List;

import kd.ebg.aqap.common.model.PaymentInfo;
import lombok.Value;

@Value
public class EBBankPayResponse {

    List<PaymentInfo> paymentInfos;
}
