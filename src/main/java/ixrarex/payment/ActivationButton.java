/*
 * A themed compat button that carries the LoginMethod it was created for; the value is fixed at
 * construction and read back through the field or the getter.
 */
package ixrarex.payment;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;

import android.support.v7.appcompat.R;

public class ActivationButton extends AppCompatButton {

    public final LoginMethod activationType;

    public ActivationButton(Context context, LoginMethod activationType) {
        super(context, null, R.attr.buttonStyle);
        this.activationType = activationType;
    }

    public LoginMethod getConnectedActivationType() {
        return activationType;
    }
}
