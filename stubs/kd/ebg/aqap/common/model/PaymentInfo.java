// Stands in for the host platform: a payment as the host keeps it.
package kd.ebg.aqap.common.model;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import lombok.Data;

@Data
public class PaymentInfo {

    private Long id;
    private String accNo;
    private String accName;
    private String bankName;
    private String incomeAccNo;
    private String incomeAccName;
    private String incomeBankName;
    private BigDecimal amount;
    private String explanation;
    private String subBizType;
    private String bankVersionID;
    private LocalDateTime insertTime;
    private PaymentState state;
    private String bankMsg;
    private String stateMsg;
    private String bankDetailSeqID;
    private String detailBizNo;
    private String kdFlagID;
    private Map<String, String> sysFields = new HashMap<>();
}
