// Stands in for the host platform: a transaction-detail implementation for today's details.
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.business.framework.IBankImpl;

public interface IDetail extends IBankImpl<BankDetailRequest, EBBankDetailResponse> {
}
