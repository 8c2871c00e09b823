package ixrarex.payment;

import ru.fenvavo.basempos.activation.ActivationActivity;

/**
 * What the activation screen's buttons do.
 */
public final class ActivationHelper {

    private ActivationHelper() {
    }

    /**
     * The accept button of the exit question on the last activation screen: the application
     * closes, with every activity of its task.
     */
    public static void handleClick(ActivationActivity activity) {
        activity.finishAffinity();
    }
}
