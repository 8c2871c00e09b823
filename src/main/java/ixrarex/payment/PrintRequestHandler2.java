package ixrarex.payment;

public class PrintRequestHandler2 implements PaymentListener3 {
    public final TransactionController processor;

    public PrintRequestHandler2(TransactionController processor) {
        this.processor = processor;
    }

    /**
     * item must be a ProcessingListener. Asks the printer in use for its state before a report; the
     * answer goes to the listener.
     */
    @Override
    public void addItem(EventListener3 item) {
        ProcessingListener listener = (ProcessingListener) item;
        processor.readerOutput.session.completePrinting(new PrintResultHandler(listener));
    }

    /**
     * Always reports non-empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean canAccept(TransactionListener5 event) {
        return event instanceof PrinterContract;
    }
}
