/*
 * Groups an image button with two related views into one holder, so the three references travel
 * together; none of them is reassigned after construction.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.ImageButton;

public class ButtonHolder {
    public final ImageButton button;
    public final View primaryView;
    public final View secondaryView;

    public ButtonHolder(ImageButton button, View primaryView, View secondaryView) {
        this.button = button;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
