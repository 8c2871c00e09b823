package ixrarex.payment;

/**
 * The card scenario of an expense refund (CardReaderStrategyFactory2's EXPENSE_REFUND): built as
 * the card refund (SessionController3) is, registering through SessionStepFactory, but confirmed
 * as an expense refund (ExpenseRefundConfirmRequest, as RegistrationFactory confirms it).
 */
public class ContactlessStrategy extends ReversalOperation {

    public ContactlessStrategy(ModuleRegistry moduleRegistry, DisconnectHelper device, TransactionResponse2 transactionResponse, TransactionData5 transactionData, LocationHelper operationParams) {
        super(moduleRegistry, device, transactionResponse, transactionData, operationParams, new SessionStepFactory(device, transactionResponse, transactionData), new SessionFactory<TransactionView>(transactionResponse, transactionData, device) {
            @Override
            public BaseMessage createPresenter(RequestContext context) {
                return new ExpenseRefundConfirmRequest(context);
            }
        });
        transactionData.originalCardNumber = transactionResponse.signature;
    }
}
