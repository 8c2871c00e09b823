/*
 * Holds the chat screen's root layout, button row, text input field and pin input helper, so other
 * code can reach these views without looking them up again.
 */
package ixrarex.payment;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ChatViewHolder {

    public final LinearLayout buttonsLayout;
    public final PinViewHolder inputHelper;
    public final EditText inputField;
    public final RelativeLayout rootLayout;

    /**
     * Only four of the eight views passed in are kept; each field is set once here and never
     * reassigned.
     */
    public ChatViewHolder(RelativeLayout rootLayout, TextView ownMessage, TextView botMessage,
                          LinearLayout pinLayout, LinearLayout buttonsLayout, PinViewHolder inputHelper,
                          EditText inputField, LinearLayout historyLayout) {
        this.rootLayout = rootLayout;
        this.buttonsLayout = buttonsLayout;
        this.inputHelper = inputHelper;
        this.inputField = inputField;
    }

}
