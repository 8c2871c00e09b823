package ixrarex.payment;

import android.util.Property;
import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

/**
 * A view's transition alpha: the part of its alpha that a transition animates, on top of the
 * alpha the app set (kept under the save_non_transition_alpha tag while a transition runs).
 */
public final class ViewAlphaUtils {
    public static final ViewAlphaHelper helper = new TransitionAlphaViewUtils();

    public static final Property<View, Float> TRANSITION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            setTransitionAlpha(view, alpha);
        }
    };

    private ViewAlphaUtils() {
    }

    public static float getTransitionAlpha(View view) {
        return helper.getNormalizedAlpha(view);
    }

    public static void setTransitionAlpha(View view, float alpha) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            view.setAlpha(savedAlpha * alpha);
        } else {
            view.setAlpha(alpha);
        }
    }
}
