// Stands in for the host platform: a request for one account's details between two dates.
package kd.ebg.aqap.business.detail.bank;

import java.time.LocalDate;

import lombok.Value;

@Value
public class BankDetailRequest {

    Acnt acnt;
    LocalDate startDate;
    LocalDate endDate;
    String bankCurrency;

    @Value
    public static class Acnt {

        String accNo;
    }
}
