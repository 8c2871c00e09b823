package ixrarex.payment;

import android.view.View;

/**
 * A view whose shadow and border drawables are turned back against the view's own rotation, so
 * they stay upright while the view rotates (see RotationListener).
 */
public class RotatingViewHost {
    public final View view;
    /**
     * The rotation last applied to the drawables.
     */
    public float rotation;
    public ShadowDrawable shadowDrawable;
    public BorderDrawable borderDrawable;

    public RotatingViewHost(View view) {
        this.view = view;
    }
}
