/*
 * Serves transaction-detail queries for the simulator without contacting any bank. It reads stored
 * successful payments of bank version EBG_SIM whose insert time falls in the requested date range,
 * keeps those where the requested account is payer or payee, and turns each into a DetailInfo.
 * Payer-side matches become debits and payee-side matches become credits, with the counterparty
 * taken from the other side. The balance comes from a system field stored on the payment, so it
 * appears only if the payment flow wrote one.
 */
package kd.ebg.aqap.banks.simulator.detail;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.ebg.aqap.banks.simulator.utils.QueryUtil;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.atomic.IHisDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.utils.string.StringUtils;

public class SimDetail extends AbstractDetailImpl implements IDetail, IHisDetail {


    @Override
    public EBBankDetailResponse doBiz(BankDetailRequest bankDetailRequest) {

        List<DetailInfo> result = new ArrayList<>(8);
        String accNo = bankDetailRequest.getAcnt().getAccNo();
        // Both bounds fall at midnight. For start date D1 and end date D2 the window runs from
        // D1 00:00 (included) to 00:00 on the day after D2 (excluded), so both whole days count.
        QFilter qFilter = QFilter.of("status_id = ? " +
                        "and insert_time < ? " +
                        "and insert_time >= ? " +
                        "and bank_version_id = ?",
                PaymentState.SUCCESS.getId(),
                bankDetailRequest.getEndDate().plusDays(1).atStartOfDay(),
                bankDetailRequest.getStartDate().atStartOfDay(),
                "EBG_SIM");
        List<PaymentInfo> infos = QueryUtil.queryPayments(qFilter)
                .stream()
                .filter(e -> e.getAccNo().equalsIgnoreCase(accNo) || e.getIncomeAccNo().equalsIgnoreCase(accNo))
                .collect(Collectors.toList());
        for (PaymentInfo p : infos) {
            DetailInfo detailInfo = new DetailInfo();
            detailInfo.setCurrency(bankDetailRequest.getBankCurrency());
            BigDecimal amount = p.getAmount();
            // The payer test comes first, so a payment whose payer and payee both equal the
            // queried account is reported once, as a debit.
            if (p.getAccNo().equalsIgnoreCase(accNo)) {
                detailInfo.setDebitAmount(amount);
                detailInfo.setCreditAmount(BigDecimal.ZERO);
                detailInfo.setOppAccNo(p.getIncomeAccNo());
                detailInfo.setOppAccName(p.getIncomeAccName());
                detailInfo.setOppBankName(p.getIncomeBankName());
                // Only debit rows carry the payment's bank detail sequence ID as
                // payBankDetailSeqID, while rows on both sides get it as the receipt number below.
                detailInfo.setPayBankDetailSeqID(p.getBankDetailSeqID());
                String bal = PaymentInfoSysFiled.get(p, "bal");
                if (StringUtils.isNotEmpty(bal)) {
                    detailInfo.setBalance(new BigDecimal(bal));
                }
            } else {
                detailInfo.setCreditAmount(amount);
                detailInfo.setDebitAmount(BigDecimal.ZERO);
                detailInfo.setOppAccNo(p.getAccNo());
                detailInfo.setOppAccName(p.getAccName());
                detailInfo.setOppBankName(p.getBankName());
                String bal = PaymentInfoSysFiled.get(p, "payeeBal");
                if (StringUtils.isNotEmpty(bal)) {
                    detailInfo.setBalance(new BigDecimal(bal));
                }
            }
            // This uses the requested account number as given, not the stored spelling, so case
            // differences accepted by the filter do not show in the result.
            detailInfo.setAccNo(accNo);
            detailInfo.setExplanation(p.getExplanation());
            detailInfo.setTransDate(p.getInsertTime().toLocalDate());
            detailInfo.setTransTime(p.getInsertTime());
            detailInfo.setReceiptNo(p.getBankDetailSeqID());
            JSONObject jsonObject = new JSONObject();
            // The payment's detail business number is carried under the key uniID in the JSON map
            // attached to each row.
            jsonObject.put("uniID", p.getDetailBizNo());
            detailInfo.setJsonMap(jsonObject.toJSONString());
            result.add(detailInfo);
        }
        return new EBBankDetailResponse(result);
    }

    @Override
    public String pack(BankDetailRequest bankDetailRequest) {
        return null;
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest bankDetailRequest, String response) {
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
