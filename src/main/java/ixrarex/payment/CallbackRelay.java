/*
 * A Listener4 that ignores the event and runs the controller's callback if one is set; the
 * callback is read at event time, so later changes take effect.
 */
package ixrarex.payment;

public final class CallbackRelay implements Listener4 {
    public final SessionController2 controller;

    public CallbackRelay(SessionController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(Event2 event) {
        Runnable callback = this.controller.callback;
        if (callback != null) {
            callback.run();
        }

    }
}
