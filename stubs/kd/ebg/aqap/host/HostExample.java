// Stands in for the host platform: one short example that does the host's part and sets every job of the plug-in going.
package kd.ebg.aqap.host;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.ebg.aqap.banks.simulator.BankBusinessConfig;
import kd.ebg.aqap.banks.simulator.detail.SimDetail;
import kd.ebg.aqap.banks.simulator.pay.SimPaymentImpl;
import kd.ebg.aqap.banks.simulator.pay.salary.SimSalaryImpl;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.store.PaymentStore;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBServiceException;

public class HostExample {

    public static void main(String[] args) throws Exception {
        BankBusinessConfig config = new BankBusinessConfig();
        List<PaymentInfo> payments = JSON.parseArray(Files.readString(Path.of(args[0])), PaymentInfo.class);
        long id = 0;
        for (PaymentInfo p : payments) {
            p.setId(++id);
            p.setBankVersionID(config.getBankVersionID());
            p.setInsertTime(LocalDateTime.now());
            PaymentStore.save(p);
        }
        System.out.println("Property items of " + config.getBankVersionID() + ":");
        config.getAllPropertyConfigItems().forEach(item -> System.out.println("  " + item));

        List<IPay> pays = List.of(new SimPaymentImpl(), new SimSalaryImpl());
        for (IPay pay : pays) {
            System.out.println(pay.getClass().getSimpleName() + ":");
            List<PaymentInfo> taken = payments.stream().filter(pay::match).collect(Collectors.toList());
            for (List<PaymentInfo> batch : Lists.partition(taken, Math.max(pay.getBatchSize(), 1))) {
                try {
                    pay.doBiz(new BankPayRequest(batch));
                } catch (EBServiceException e) {
                    System.out.println("  exception: " + e.getMessage());
                }
                batch.forEach(HostExample::print);
            }
            List<PaymentInfo> submitted = taken.stream()
                    .filter(p -> p.getState() == PaymentState.SUBMITED).collect(Collectors.toList());
            System.out.println("  query of the submitted ones through " + pay.defaultQueryClass().getSimpleName() + ":");
            pay.defaultQueryClass().getDeclaredConstructor().newInstance().doBiz(new BankPayRequest(submitted));
            submitted.forEach(PaymentStore::save);
            submitted.forEach(HostExample::print);
        }
        payments.stream().filter(p -> pays.stream().noneMatch(pay -> pay.match(p))).forEach(p ->
                System.out.println("no class takes sub-business type " + p.getSubBizType() + ": payment " + p.getId()));

        TreeSet<String> accounts = payments.stream().flatMap(p -> Stream.of(p.getAccNo(), p.getIncomeAccNo()))
                .filter(Objects::nonNull).collect(Collectors.toCollection(TreeSet::new));
        System.out.println("Today's details:");
        for (String accNo : accounts) {
            new SimDetail().doBiz(new BankDetailRequest(new BankDetailRequest.Acnt(accNo), LocalDate.now(), LocalDate.now(), "CNY"))
                    .getDetailInfos().forEach(d -> System.out.printf("  %s debit %s credit %s opposite %s %s receipt %s %s balance %s%n",
                            d.getAccNo(), d.getDebitAmount(), d.getCreditAmount(), d.getOppAccNo(), d.getOppAccName(),
                            d.getReceiptNo(), d.getJsonMap(), d.getBalance()));
        }
    }

    private static void print(PaymentInfo p) {
        System.out.printf("  payment %d %s %s -> %s: %s %s %s %s%n", p.getId(), p.getSubBizType(), p.getAccNo(),
                p.getIncomeAccNo(), p.getState(), p.getBankMsg(), p.getStateMsg(), p.getSysFields());
    }
}
