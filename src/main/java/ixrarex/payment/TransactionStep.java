package ixrarex.payment;

/**
 * A step of the card flow that runs once the set-up answer named the device to use
 * (TransactionResultHandler2 picks one by the operation type). process runs the step; when it
 * completes, the flow's interface dispatches its next command.
 */
public class TransactionStep {

    /** Told when a step starts. */
    public interface Observer {
        void onStepStarted();
    }

    public final PaymentMarker listener;
    public final SessionStore session;
    public final TransactionController context;
    public final ItemListView view;
    public final Observer stepObserver;

    public TransactionStep(PaymentMarker listener, SessionStore session, TransactionController context, ItemListView view) {
        this.listener = listener;
        this.session = session;
        this.context = context;
        this.view = view;
        this.stepObserver = new Observer() {
            @Override
            public void onStepStarted() {
                Log2.debug("Step %s started", TransactionStep.this.getClass().getSimpleName());
            }
        };
    }

    /**
     * Runs the step with the set-up answer's payload; the listener must be an InterfaceManager,
     * which moves on to its next command when the step completes.
     */
    public void process(Object payload) {
        execute(new StepCallback() {
            @Override
            public void onStepCompleted() {
                ((InterfaceManager) listener).processNext();
            }
        });
    }

    /** A step with nothing of its own to do completes at once. */
    public void execute(StepCallback callback) {
        stepObserver.onStepStarted();
        complete(callback);
    }

    public void complete(StepCallback callback) {
        callback.onStepCompleted();
    }
}
