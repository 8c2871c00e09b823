package ixrarex.payment;

import com.mastercard.terminalsdk.objects.UserInterfaceData;

/**
 * A display message of the terminal SDK as the log shows it (CardDisplayProvider): its message
 * and status.
 */
public final class DisplayMessageEvent implements Describable {
    public final UserInterfaceData data;

    public DisplayMessageEvent(UserInterfaceData data) {
        this.data = data;
    }

    @Override
    public final String describe() {
        return "displayMessage: " + data.getMessageIdentifier() + ", status: " + data.getStatus();
    }
}
