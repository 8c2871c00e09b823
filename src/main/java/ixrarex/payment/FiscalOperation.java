package ixrarex.payment;

public class FiscalOperation extends BaseOperation implements OperationCallback {
    public final OperationHelper helper;

    public FiscalOperation(InterfaceManager interfaceManager, CommandDispatcher dispatcher, AppContext appContext, HistoryStack historyStack, AppConfig config) {
        super(interfaceManager, dispatcher, appContext, historyStack, config);
        helper = new OperationHelper(this, config, interfaceManager, historyStack);
    }

    @Override
    public void startCardReader(CardReaderTypeToUse type) {
        // A new strategy is built on every call, and the current view must be an ItemListView or
        // the cast fails.
        CardReaderStrategy strategy = new CardReaderStrategy((ItemListView) interfaceManager.view, appContext, interfaceManager.sessionStore, interfaceManager);
        helper.startCardReader(type, strategy);
    }

    @Override
    public void printLine(String text) {
        // Lines print against the request of the most recent history entry.
        Request request = historyStack.peek().request;
        helper.printLine(text, request);
    }
}
