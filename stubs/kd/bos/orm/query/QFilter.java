// Stands in for the host platform: a filter text of `column op ?` conditions joined by `and`, with its values.
package kd.bos.orm.query;

import lombok.Getter;

@Getter
public class QFilter {

    private final String text;
    private final Object[] values;

    private QFilter(String text, Object[] values) {
        this.text = text;
        this.values = values;
    }

    public static QFilter of(String text, Object... values) {
        return new QFilter(text, values);
    }
}
