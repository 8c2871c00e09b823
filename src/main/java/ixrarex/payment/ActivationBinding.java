/*
 * Groups the activation screen's views into final fields that the constructor fills once from its
 * arguments. The class only holds references: it never looks views up or changes them, so each
 * field points at whatever view the caller passed, null included.
 */
package ixrarex.payment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View references from fragment_activation_main, as ActivationFragment looks them up.
 */
public final class ActivationBinding {
    public final TextView hintText;

    public final Button aboutButton;

    public final Button clientInfoButton;

    public final ImageView bankLogo;

    public final EditText destinationField;

    public final Button nextButton;

    public final Button registerRequestButton;

    public final LinearLayout switchHolder;

    /**
     * Eight of the ten arguments become fields. rootView and alignmentView are accepted but not
     * stored, so a caller that needs them must keep its own reference.
     */
    public ActivationBinding(ConstraintLayout rootView, TextView hintText, Button aboutButton,
                             Button clientInfoButton, View alignmentView, ImageView bankLogo,
                             EditText destinationField, Button nextButton, Button registerRequestButton,
                             LinearLayout switchHolder) {
        this.hintText = hintText;
        this.aboutButton = aboutButton;
        this.clientInfoButton = clientInfoButton;
        this.bankLogo = bankLogo;
        this.destinationField = destinationField;
        this.nextButton = nextButton;
        this.registerRequestButton = registerRequestButton;
        this.switchHolder = switchHolder;
    }
}
