// Stands in for the host platform: its payment store, kept in memory, queried by QFilter conditions.
package kd.ebg.aqap.business.payment.store;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kd.bos.orm.query.QFilter;
import kd.ebg.aqap.common.model.PaymentInfo;

public class PaymentStore {

    private static final Map<Long, PaymentInfo> PAYMENTS = new LinkedHashMap<>();

    private static final Map<String, Function<PaymentInfo, Object>> COLUMNS = Map.of(
            "status_id", p -> p.getState() == null ? null : p.getState().getId(),
            "insert_time", PaymentInfo::getInsertTime,
            "bank_version_id", PaymentInfo::getBankVersionID,
            "bank_detail_seq_id", PaymentInfo::getBankDetailSeqID);

    public static void save(PaymentInfo paymentInfo) {
        PAYMENTS.put(paymentInfo.getId(), paymentInfo);
    }

    public static List<PaymentInfo> query(QFilter qFilter) {
        String[] conditions = qFilter.getText().trim().split("\\s+and\\s+");
        return PAYMENTS.values().stream()
                .filter(p -> IntStream.range(0, conditions.length)
                        .allMatch(i -> holds(p, conditions[i].trim().split("\\s+"), qFilter.getValues()[i])))
                .collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static boolean holds(PaymentInfo paymentInfo, String[] condition, Object value) {
        Object column = COLUMNS.get(condition[0]).apply(paymentInfo);
        if (column == null || value == null) {
            return false;
        }
        int c = ((Comparable<Object>) column).compareTo(value);
        switch (condition[1]) {
            case "=": return c == 0;
            case "<": return c < 0;
            case ">": return c > 0;
            case "<=": return c <= 0;
            case ">=": return c >= 0;
            default: throw new IllegalArgumentException("unsupported operator " + condition[1]);
        }
    }
}
