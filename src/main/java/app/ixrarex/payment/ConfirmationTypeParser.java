package app.ixrarex.payment;

import ixrarex.payment.ConfirmationType;

/**
 * Reads a push notification's click action (or a proxy intent's action) as a ConfirmationType:
 * the action is the constant's name. A missing or unknown action is UNKNOWN.
 */
public class ConfirmationTypeParser {

    public ConfirmationType parse(String action) {
        if (action != null) {
            for (ConfirmationType type : ConfirmationType.values()) {
                if (type.name().equals(action)) {
                    return type;
                }
            }
        }
        return ConfirmationType.UNKNOWN;
    }
}
