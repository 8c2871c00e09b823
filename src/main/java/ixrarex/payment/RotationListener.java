/*
 * Before each draw, keeps the host's shadow and border drawables turned against the view's
 * rotation. host.rotation caches the last rotation seen, so the drawables are updated only after
 * it changes.
 */
package ixrarex.payment;

import android.view.ViewTreeObserver;

public class RotationListener implements ViewTreeObserver.OnPreDrawListener {

    public final RotatingViewHost host;

    public RotationListener(final RotatingViewHost host) {
        this.host = host;
    }

    @Override
    public boolean onPreDraw() {
        final RotatingViewHost host = this.host;
        float rotation = host.view.getRotation();
        // Exact float comparison: any change in rotation, however small, triggers an update.
        if (host.rotation != rotation) {
            host.rotation = rotation;
            final ShadowDrawable shadow = host.shadowDrawable;
            // For example, a view rotated by 30 gives both drawables a rotation of -30.
            float shadowRotation = -rotation;
            if (shadow != null && shadow.rotation != shadowRotation) {
                shadow.rotation = shadowRotation;
                shadow.invalidateSelf();
            }
            BorderDrawable materialShape = host.borderDrawable;
            if (materialShape != null) {
                float borderRotation = -host.rotation;
                // Invalidates only when the border rotation actually changes, which avoids
                // needless redraws.
                if (borderRotation != materialShape.rotation) {
                    materialShape.rotation = borderRotation;
                    materialShape.invalidateSelf();
                }
            }
        }
        // Returning true lets the draw go ahead.
        return true;
    }

}
