package ixrarex.payment;

/**
 * Reads a cashbox answer: it is successful when it carries a document whose result code is 0.
 */
public class FiscalResponseChecker {

    public boolean hasPayload(CashboxResponse response) {
        return response != null && response.getDocument() != null;
    }

    public boolean isSuccessful(CashboxResponse response) {
        if (!hasPayload(response)) {
            return false;
        }
        Integer result = response.getDocument().getResult();
        return result != null && result.intValue() == 0;
    }
}
