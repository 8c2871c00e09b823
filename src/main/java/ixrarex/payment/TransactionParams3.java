/*
 * Holds a card-source request and its access-status response in final fields; autoRetry is true
 * unless the three-argument constructor sets it.
 */
package ixrarex.payment;

public class TransactionParams3 {
    public final CardSource request;
    public final AccessStatus response;
    public final boolean autoRetry;

    public TransactionParams3(CardSource request, AccessStatus response) {
        this.request = request;
        this.response = response;
        this.autoRetry = true;
    }

    public TransactionParams3(CardSource request, AccessStatus response, boolean autoRetry) {
        this.request =  request;
        this.response =  response;
        this.autoRetry = autoRetry;
    }
}
