package ixrarex.payment;

public class PrintRequestHandler2 implements PaymentListener3 {
    public final TransactionController processor;

    public PrintRequestHandler2(TransactionController processor) {
        this.processor = processor;
    }

    /**
     * item must be a ProcessingListener. Each call queues a new request, so repeated calls queue
     * duplicates.
     */
    @Override
    public void addItem(EventListener3 item) {
        ProcessingListener listener = (ProcessingListener) item;
        processor.printModule.queue.enqueue(new PrintResultHandler(listener));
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
