package ixrarex.payment;

import android.view.View;

/**
 * Shows the registered printer on the marker's buttons: its name on the registration button and
 * the unregister button beside it. Nothing changes once the screen is no longer active.
 */
public final class MarkTask implements Runnable {
    public final MainThreadMarker target;
    public final String payload;
    public final boolean active;

    public MarkTask(MainThreadMarker target, String payload, boolean active) {
        this.target = target;
        this.payload = payload;
        this.active = active;
    }

    @Override
    public final void run() {
        if (!active) {
            return;
        }
        ButtonsBinder buttons = (ButtonsBinder) target.view;
        buttons.button.setText(payload);
        buttons.imageButton.setVisibility(View.VISIBLE);
    }
}
