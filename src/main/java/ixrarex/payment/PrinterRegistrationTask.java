/*
 * Runnable that shows or hides the printer registration controls held by a ButtonsBinder,
 * depending on the flag it was built with.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

public final class PrinterRegistrationTask implements Runnable {
    public final boolean showPrinter;
    public final ButtonsBinder views;

    public PrinterRegistrationTask(ButtonsBinder views, boolean hasPrinter) {
        this.views = views;
        this.showPrinter = hasPrinter;
    }

    /**
     * Changes views, so it must run on the thread that owns them.
     */
    @Override
    public final void run() {
        ButtonsBinder views = this.views;
        // When shown, the text button gets its label, is enabled and made visible, and the image
        // button is hidden. When hidden, only the container changes, and its children keep their
        // previous state.
        if (showPrinter) {
            views.container.setVisibility(View.VISIBLE);
            views.button.setText(R.string.registration_printer_title);
            views.button.setEnabled(true);
            views.button.setVisibility(View.VISIBLE);
            views.imageButton.setVisibility(View.GONE);
        } else {
            views.container.setVisibility(View.GONE);
        }
    }
}
