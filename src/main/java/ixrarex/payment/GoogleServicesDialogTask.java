/*
 * Runnable that opens an InfoDialog on the screen fragment's host activity, showing the fragment's
 * Google services security description string each time it runs.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public final class GoogleServicesDialogTask implements Runnable {
    public final SecurityCheckScreen screen;

    @Override
    public final void run() {
        SecurityCheckScreen screen = this.screen;
        new InfoDialog(screen.fragment.getHostActivity()).show(screen.fragment.getString(R.string.security_dialog_google_services_description));
    }

    public GoogleServicesDialogTask(SecurityCheckScreen securityCheckScreen) {
        this.screen = securityCheckScreen;
    }
}
