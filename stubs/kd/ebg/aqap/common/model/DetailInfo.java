// Stands in for the host platform: one row of an account's transaction details.
package kd.ebg.aqap.common.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class DetailInfo {

    private String accNo;
    private String currency;
    private BigDecimal debitAmount;
    private BigDecimal creditAmount;
    private BigDecimal balance;
    private String oppAccNo;
    private String oppAccName;
    private String oppBankName;
    private String explanation;
    private LocalDate transDate;
    private LocalDateTime transTime;
    private String receiptNo;
    private String payBankDetailSeqID;
    private String jsonMap;
}
