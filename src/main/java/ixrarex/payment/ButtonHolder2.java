/*
 * Wraps one Android Button in a public, mutable field for later access.
 */
package ixrarex.payment;

import android.widget.Button;

public class ButtonHolder2
{
    public Button button;

    public ButtonHolder2(Button button) {
        this.button = button;
    }
}
