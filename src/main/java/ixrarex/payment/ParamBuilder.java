/*
 * Helpers for subclasses that build key-value parameter strings. Each value is trimmed and blank
 * values are dropped. Each remaining value is formatted and appended as key, value and delimiter
 * to one builder, while a readable copy goes line by line to a log builder.
 */
package ixrarex.payment;

import java.util.HashSet;
import java.util.List;

public abstract class ParamBuilder {

    public abstract String[] build(List<String> storedCards, String currently, List<String> cards, List<String> favorites, List<String> services, List<String> providers, List<String> operators, String message);

    /**
     * Null, empty and whitespace-only input all give null, so "  x " becomes "x" and "   " becomes
     * null.
     */
    public static String normalize(String value) {
        if (value == null)
            return null;
        value = value.trim();
        if (value.isEmpty())
            return null;
        return value;
    }

    public static void appendValue(StringBuilder builderOut, StringBuilder builderToLog, String key, String value,
                                   ValueFormatter formatterOut, char delimiter) {
        value = normalize(value);
        if (value == null)
            return;
        // A single value is always formatted with index 0.
        String formattedParam = formatterOut.format(value, 0);
        builderOut.append(key).append(formattedParam).append(delimiter);

        builderToLog.append(value).append('\n');
    }

    /**
     * Skips null, blank and repeated values and stops after max values are appended; for [" a",
     * "a", "", "b"] with max 2, it appends "a" and then "b", with "b" formatted at index 3, its
     * position in the list.
     */
    public static void appendValues(StringBuilder builderOut, StringBuilder builderToLog,
                                    String key, List<String> values, int max,
                                    ValueFormatter logFormatter, ValueFormatter formatterOut, char delimiter) {
        if (values == null)
            return;

        int cnt = 0;
        HashSet<String> addedValues = new HashSet<>(2);

        for (int i = 0; i < values.size(); i++) {
            String value = normalize(values.get(i));

            if (value != null && !value.isEmpty() && !addedValues.contains(value)) {
                String formattedParam = formatterOut.format(value, i);
                builderOut.append(key).append(formattedParam).append(delimiter);

                // With no log formatter, the plain value is logged.
                String logValue = logFormatter == null ? value : logFormatter.format(value, i);
                builderToLog.append(logValue).append('\n');

                cnt++;

                // A max of 0 or less never equals the counter, since the count is at least 1 when
                // checked, so no cap applies.
                if (cnt == max)
                    break;
                addedValues.add(value);
            }
        }
    }


}
