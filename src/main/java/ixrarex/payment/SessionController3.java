/*
 * Sets up a reversal operation with a SessionStepFactory and a ReaderSessionFactory, both built
 * from the same helper, response and data. After that, it sets the transaction data's
 * originalCardNumber from the response signature.
 */
package ixrarex.payment;

public class SessionController3 extends ReversalOperation {

    public SessionController3(ModuleRegistry moduleRegistry, DisconnectHelper disconnectHelper, TransactionResponse2 transactionResponse, TransactionData5 transactionData, LocationHelper operationParams) {
        super(moduleRegistry, disconnectHelper, transactionResponse, transactionData, operationParams, new SessionStepFactory(disconnectHelper, transactionResponse, transactionData), new ReaderSessionFactory<>(transactionResponse, transactionData, disconnectHelper));
        // This assignment runs after the super constructor, so that constructor and the factories
        // it receives see the earlier originalCardNumber.
        transactionData.originalCardNumber = transactionResponse.signature;
    }

}
