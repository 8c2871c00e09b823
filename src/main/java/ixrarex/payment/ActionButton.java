/*
 * Pairs a button label with the click listener to run for it; both are fixed when the button is
 * built.
 */
package ixrarex.payment;

import android.view.View;

public class ActionButton {

    public final String label;
    public final View.OnClickListener listener;

    public ActionButton(String label, View.OnClickListener listener) {
        this.label = label;
        this.listener = listener;
    }
}
