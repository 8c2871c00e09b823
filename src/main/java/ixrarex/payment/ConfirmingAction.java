/*
 * A two-step action: the first execute only arms it, the next sends an empty Event2 to the
 * listener and disarms, so every second call notifies.
 */
package ixrarex.payment;

public class ConfirmingAction extends RequestTask2<ReaderImageMapper> {
    public ReaderModel2 subscription;


    public final Listener4 listener;

    public boolean armed = false;

    @Override
    public void execute() {
        // Each notifying call clears armed, so a third call arms it again.
        if(armed) {
            armed = false;
            listener.onEvent(new Event2.Builder().build());
        } else {
            armed = true;
        }
    }





    public ConfirmingAction(Listener4 listener, ReaderImageMapper rootView,
                            ReaderStyle scanCallback) {
        super(rootView, scanCallback);
        this.listener = listener;
    }
}
