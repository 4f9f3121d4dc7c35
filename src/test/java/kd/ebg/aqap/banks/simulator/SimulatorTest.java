/*
 * Exercises the simulator's payment, salary, status query, detail and settings classes against the
 * in-memory payment store, checking the states, messages and system fields they leave on each
 * payment. Helpers save payments under fresh IDs, record some as successful transactions through
 * QueryUtil.tx, and drive a class as the host would. The store is static, shared by all tests, and
 * keeps the very objects the tests hold, so changing a saved payment changes what later queries
 * see.
 */
package kd.ebg.aqap.banks.simulator;

import static kd.ebg.aqap.common.entity.biz.status.PaymentState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.ebg.aqap.banks.simulator.detail.SimDetail;
import kd.ebg.aqap.banks.simulator.pay.SimPaymentImpl;
import kd.ebg.aqap.banks.simulator.pay.SimQryPaymentImpl;
import kd.ebg.aqap.banks.simulator.pay.salary.SimSalaryImpl;
import kd.ebg.aqap.banks.simulator.utils.QueryUtil;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.framework.IBankImpl;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.store.PaymentStore;
import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBServiceException;
import org.junit.jupiter.api.Test;

class SimulatorTest {

    /**
     * Source of each payment's ID; the store keys payments by ID, so reusing a value would replace
     * an earlier payment.
     */
    private static long ids;

    /**
     * Saves the payment before returning it, so even one a test never pays sits in the store with
     * version EBG_SIM and today's insert time.
     */
    private static PaymentInfo payment(String accNo, String incomeAccNo, String subBizType) {
        PaymentInfo p = new PaymentInfo();
        p.setId(++ids);
        p.setAccNo(accNo);
        p.setIncomeAccNo(incomeAccNo);
        p.setSubBizType(subBizType);
        p.setAmount(BigDecimal.TEN);
        p.setBankVersionID("EBG_SIM");
        p.setInsertTime(LocalDateTime.now());
        PaymentStore.save(p);
        return p;
    }

    /**
     * Records the transaction first, which gives the bank detail sequence ID and detail business
     * number, then sets success and the insert time on the same object the store holds.
     */
    private static PaymentInfo succeeded(String accNo, LocalDateTime insertTime) {
        PaymentInfo p = payment(accNo, "B" + accNo, "pay");
        QueryUtil.tx(p, "pay");
        p.setState(SUCCESS);
        p.setInsertTime(insertTime);
        return p;
    }

    private static List<DetailInfo> details(String accNo, LocalDate day) {
        return new SimDetail().doBiz(new BankDetailRequest(new BankDetailRequest.Acnt(accNo), day, day, "CNY")).getDetailInfos();
    }

    /**
     * Accepts any implementation taking a BankPayRequest, so payment and query classes share it;
     * tests read results from the payments, not the response.
     */
    private static void pay(IBankImpl<BankPayRequest, ?> impl, PaymentInfo... payments) {
        impl.doBiz(new BankPayRequest(List.of(payments)));
    }

    @Test
    void paymentSubmitsRecordsAndFlagsAnOrdinaryPayment() {
        PaymentInfo p = payment("A1", "B1", "pay_for_capital_allocation");
        assertTrue(new SimPaymentImpl().match(p));
        pay(new SimPaymentImpl(), p);
        assertEquals(SUBMITED, p.getState());
        // Expects the kd flag ID to equal the bank detail sequence ID the payment was stored
        // under.
        assertEquals(List.of(p), QueryUtil.queryPayments(QFilter.of("bank_detail_seq_id = ?", p.getKdFlagID())));
    }

    @Test
    void paymentFailsAnFPayerBeforeAUPayeeAndLeavesAUAccountUnknown() {
        PaymentInfo failed = payment("F1", "U1", "pay");
        PaymentInfo unknown = payment("A1", "U1", "pay");
        pay(new SimPaymentImpl(), failed);
        pay(new SimPaymentImpl(), unknown);
        // The failed payment also has the U1 payee, so this expects the F payer check to win over
        // the U payee check.
        assertEquals(List.of(FAIL, "存在 F 失败付款账户,交易失败！"), List.of(failed.getState(), failed.getBankMsg()));
        assertEquals(List.of(UNKNOWN, "U 交易未知", "U 交易未知"),
                List.of(unknown.getState(), unknown.getStateMsg(), PaymentInfoSysFiled.get(unknown, "unknown")));
    }

    @Test
    void paymentWithALeftOutAccountSetsFailAndThrows() {
        PaymentInfo p = payment("A1", null, "pay");
        // The exception's message must also be left in the payment's fail system field.
        EBServiceException e = assertThrows(EBServiceException.class, () -> pay(new SimPaymentImpl(), p));
        assertEquals(e.getMessage(), PaymentInfoSysFiled.get(p, "fail"));
    }

    @Test
    void salaryJudgesEachPaymentOfABatchOnItsOwn() {
        PaymentInfo failed = payment("A2", "F2", "pay_for_salary");
        PaymentInfo submitted = payment("A2", "E2", "pay_for_salary");
        PaymentInfo unknown = payment("U2", "E2", "pay_for_salary");
        IPay salary = new SimSalaryImpl();
        assertTrue(salary.match(failed));
        assertFalse(salary.match(payment("A2", "E2", "pay")));
        // Each payment of the batch is judged alone: payee F2 should fail, A2 to E2 be submitted,
        // payer U2 end unknown.
        pay(salary, failed, submitted, unknown);
        assertEquals(List.of(FAIL, SUBMITED, UNKNOWN), List.of(failed.getState(), submitted.getState(), unknown.getState()));
        assertNotNull(submitted.getKdFlagID());
    }

    @Test
    void salaryExceptionSetsFailOnEveryPaymentAndThrows() {
        PaymentInfo p = payment("A2", "E2", "pay_for_salary");
        PaymentInfo leftOut = payment("A2", null, "pay_for_salary");
        // One null payee should make the whole batch throw and leave the same non-null fail
        // message on the other payment too.
        assertThrows(EBServiceException.class, () -> pay(new SimSalaryImpl(), p, leftOut));
        assertEquals(PaymentInfoSysFiled.get(leftOut, "fail"), PaymentInfoSysFiled.get(p, "fail"));
        assertNotNull(PaymentInfoSysFiled.get(p, "fail"));
    }

    @Test
    void queryAnswersSuccessForARecordedPaymentAndUnknownForOneWithNoRecord() {
        PaymentInfo recorded = payment("A3", "B3", "pay");
        PaymentInfo unrecorded = payment("A3", "B3", "pay");
        QueryUtil.tx(recorded, "pay");
        pay(new SimQryPaymentImpl(), recorded, unrecorded);
        assertEquals(List.of(SUCCESS, UNKNOWN), List.of(recorded.getState(), unrecorded.getState()));
    }

    @Test
    void detailListsAPaidSalaryAsDebitForThePayerAndCreditForThePayee() throws Exception {
        PaymentInfo p = payment("A4", "E4", "pay_for_salary");
        IPay salary = new SimSalaryImpl();
        pay(salary, p);
        // Runs the query class the salary class names, created by reflection as HostExample does.
        pay(salary.defaultQueryClass().getDeclaredConstructor().newInstance(), p);
        PaymentStore.save(p);
        // One payment should yield two rows: a debit for A4 opposite E4 and a credit for E4
        // opposite A4, both with the receipt and uniID checked below.
        DetailInfo debit = details("A4", LocalDate.now()).get(0);
        DetailInfo credit = details("E4", LocalDate.now()).get(0);
        assertEquals(List.of(BigDecimal.TEN, "E4"), List.of(debit.getDebitAmount(), debit.getOppAccNo()));
        assertEquals(List.of(BigDecimal.TEN, "A4"), List.of(credit.getCreditAmount(), credit.getOppAccNo()));
        for (DetailInfo d : List.of(debit, credit)) {
            assertEquals(p.getBankDetailSeqID(), d.getReceiptNo());
            assertEquals(p.getDetailBizNo(), JSON.parseObject(d.getJsonMap()).getString("uniID"));
        }
    }

    @Test
    void detailWindowTakesTheWholeDayOfSuccessfulSimulatorPaymentsOnly() {
        // Of five successful payments only those at midnight and 23:59 of this day should appear;
        // next day's midnight, another bank version and one turned to FAIL are left out.
        LocalDate day = LocalDate.of(2026, 1, 10);
        PaymentInfo start = succeeded("A5", day.atStartOfDay());
        PaymentInfo end = succeeded("A5", day.atTime(23, 59));
        succeeded("A5", day.plusDays(1).atStartOfDay());
        succeeded("A5", day.atTime(12, 0)).setBankVersionID("OTHER");
        succeeded("A5", day.atTime(12, 0)).setState(FAIL);
        assertEquals(List.of(start.getBankDetailSeqID(), end.getBankDetailSeqID()),
                details("A5", day).stream().map(DetailInfo::getReceiptNo).collect(Collectors.toList()));
    }

    @Test
    void detailShowsABalanceOnlyWhereTheSystemFieldHoldsOne() {
        PaymentInfo p = succeeded("A6", LocalDateTime.now());
        // The payer row should show 90.5 and the payee row BA6 no balance, though both come from
        // this one payment.
        PaymentInfoSysFiled.set(p, "bal", "90.5");
        assertEquals(new BigDecimal("90.5"), details("A6", LocalDate.now()).get(0).getBalance());
        assertNull(details("BA6", LocalDate.now()).get(0).getBalance());
    }

    @Test
    void settingsAppendTheHiddenMandatorySalaryItemToTheSharedItems() {
        BankBusinessConfig config = new BankBusinessConfig();
        List<PropertyConfigItem> items = config.getAllPropertyConfigItems();
        // The salary item should come last, after at least one shared item.
        PropertyConfigItem salary = items.get(items.size() - 1);
        assertEquals(List.of("EBG_SIM", "SALARY_SELECT"), List.of(config.getBankVersionID(), salary.getKey()));
        assertTrue(items.size() > 1 && salary.isHide() && salary.isMustInput());
        assertEquals(List.of(List.of("pay_for_salary"), List.of("pay_for_salary")), List.of(salary.getSourceValues(), salary.getDefaultValues()));
    }
}
