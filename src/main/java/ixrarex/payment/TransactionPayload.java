/*
 * Holds a titled list of name-number pairs with optional receipt text, code and status; the
 * constructor sets only the title and items.
 */
package ixrarex.payment;

import java.util.List;

public class TransactionPayload extends BasePayload {
    public String title;
    public String receiptText;
    public final List<NameNumberPair> items;
    public Integer code;
    public Integer status;

    public TransactionPayload(OperationType2 operationType, String title, List<NameNumberPair> items) {
        this.items = items;
        this.title = title;
    }
}
