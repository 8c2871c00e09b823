package ixrarex.payment;

/**
 * What a card data read's status handler (CardDataStatusHandler) reports with: the executor that
 * runs its answer on the main thread, the screen the outcome goes to, and the operation (session)
 * the read was filling.
 */
public class TransactionHub {

    /** Runs a handler's answer on the reader's main-thread poster (DisconnectHelper.post). */
    public static class Executor {
        public final DisconnectHelper device;

        public Executor(DisconnectHelper device) {
            this.device = device;
        }

        /** Runs the action on the main thread, after delayMillis when given. */
        public void submit(Action4 action, Long delayMillis) {
            device.post(action, delayMillis);
        }
    }

    public final Executor executor;
    public final CardPaymentView statusEvent;
    public final TransactionData5 operation;

    public TransactionHub(DisconnectHelper device, CardPaymentView statusEvent, TransactionData5 operation) {
        this.executor = new Executor(device);
        this.statusEvent = statusEvent;
        this.operation = operation;
    }
}
