package ixrarex.payment;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

/**
 * The external application's key update: it needs no operation data, only the callback that the
 * answer goes back through.
 */
public class CallbackOnlyAction extends TaskAction {
    public final ActionCallback callback;
    public final ExternalApplicationActivity activity;

    public CallbackOnlyAction(ActionCallback callback, ExternalApplicationActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void execute() {
        new UpdateTerminalKeysController(activity, activity.getSessionApp().coreClient, new TerminalKeysListener(this)).execute();
    }
}
