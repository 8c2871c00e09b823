package ixrarex.payment;

/**
 * Ends a card transaction once the reader is done with it: a completed transaction goes to the
 * session observer as approved (onOpened), a declined one or one that needs advice as declined
 * (onClosed). It runs straight away, or as the callback of the reader's reconfiguration or
 * disconnect, where a failed disconnect ends the transaction the same way.
 */
public class CompleteActionHandler implements LifecycleListener {
    public final CompletionStatus status;
    public final SessionObserver observer;
    public final TransactionEvent event;

    public CompleteActionHandler(CompletionStatus status, SessionObserver observer, TransactionEvent event) {
        this.status = status;
        this.observer = observer;
        this.event = event;
    }

    @Override
    public void onStart() {
        if (status == CompletionStatus.COMPLETE) {
            observer.onOpened(event);
        } else {
            observer.onClosed(event);
        }
    }

    @Override
    public void onStop() {
        onStart();
    }
}
