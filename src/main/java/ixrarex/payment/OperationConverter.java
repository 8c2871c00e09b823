package ixrarex.payment;

/**
 * One operation's line on the reconciliation slip: date and time, operation type, card, amount
 * (minor units shown with its currency's decimals, two for a currency not known), RRN and
 * authorisation code; parts that are missing are left out. A null operation gives null.
 */
public class OperationConverter implements Converter3<ReconciliationOperationData, String> {

    @Override
    public String convert(ReconciliationOperationData operation) {
        if (operation == null) {
            return null;
        }
        StringBuilder line = new StringBuilder();
        append(line, operation.date);
        append(line, operation.time);
        append(line, operation.operationType != null ? operation.operationType.name() : null);
        append(line, operation.cardNumber);
        Integer currency = operation.currencyIsoNumericCode;
        int decimals = currency == null ? CurrencyCode2.UNKNOWN.minorUnits : CurrencyCode2.fromNumericCode(currency).minorUnits;
        append(line, new java.math.BigDecimal(operation.totalAmount).movePointLeft(decimals).toPlainString());
        append(line, operation.refNumber);
        append(line, operation.authorizationCode);
        return line.toString();
    }

    private static void append(StringBuilder line, String part) {
        if (part == null || part.isEmpty()) {
            return;
        }
        if (line.length() > 0) {
            line.append(' ');
        }
        line.append(part);
    }
}
