package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Shows that no printer is registered: the registration button gets its title back and the
 * unregister button is hidden. Nothing changes once the screen is no longer active.
 */
public final class MarkEmptyTask implements Runnable {
    public final MainThreadMarker target;
    public final boolean active;

    public MarkEmptyTask(MainThreadMarker target, boolean active) {
        this.target = target;
        this.active = active;
    }

    @Override
    public final void run() {
        if (!active) {
            return;
        }
        ButtonsBinder buttons = (ButtonsBinder) target.view;
        buttons.button.setText(R.string.registration_printer_title);
        buttons.imageButton.setVisibility(View.GONE);
    }
}
