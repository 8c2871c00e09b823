/*
 * Mutable transaction record: the label, start time and amount unit are fixed at construction, and
 * the card, client and fiscal-request fields are filled in afterwards.
 */
package ixrarex.payment;

public class TransactionInfo6 {

    public final TransactionInfo amountUnit;

    public final String label;
    public final long startTime;

    /**
     * These fields start as null and stay null until a caller sets them.
     */
    public Integer last_4_digits_of_card;
    public String client_phone = null;
    public String client = null;
    public Integer min;
    public Integer max;
    /** The device, terminal, session and card a fiscal request (FiscalJsonRequest) names. */
    public Integer deviceId;
    public String terminalId, sessionId, cardId, cardType;

    public TransactionInfo6(String transactionUuid, String operation, Integer sum, Integer min, long startTime, TransactionInfo amountUnit, OperationKind2 operationKind, String label) {
        // The sum argument is stored as max, and min is stored as given.
        this.max = sum;
        this.min = min;
        this.startTime = startTime;
        this.amountUnit = amountUnit;
        this.label = label;
    }

}
