/*
 * Fills a TransactionResponse2 in place from the session config and returns the same object. It
 * sets the bar code from the stored "transactionBarCode" value, or a new StatusInfo when that
 * value is absent. It then sets the transaction amount and copies device, card and user data.
 */
package ixrarex.payment;

public class TransactionRequestFiller extends RequestEnricher {

    public TransactionRequestFiller(SessionStore sessionStore) {
        super(sessionStore);
    }

    @Override
    public TransactionResponse2 enrich(TransactionResponse2 response) {
        response.barCode = this.config.transactionValues.get("transactionBarCode") == null ? new StatusInfo() :
                (StatusInfo) this.config.transactionValues.get("transactionBarCode");
        response.amount = this.config.getTransactionAmount();
        fillDeviceInfo(response);
        copyCardData(this.config, response);
        copyUserData(this.config, response);
        return response;
    }

}
