package ixrarex.payment;

import android.view.View;

import java.util.ArrayList;

/**
 * Helpers of the fragment transitions.
 */
public final class TransitionUtils {

    private TransitionUtils() {
    }

    /**
     * The views of fragment's view that the transition moves, less the shared ones. When any
     * remain, placeholder joins them so the transition never ends up targeting nothing, and they
     * become the transition's targets.
     */
    public static ArrayList<View> collectEnteringViews(TransitionSupport impl, Object transition,
                                                       BaseFragment fragment, ArrayList<View> sharedViews,
                                                       View placeholder) {
        ArrayList<View> views = new ArrayList<>();
        if (transition == null) {
            return views;
        }
        View root = fragment.getView();
        if (root != null) {
            impl.captureTransitioningViews(views, root);
        }
        if (sharedViews != null) {
            views.removeAll(sharedViews);
        }
        if (!views.isEmpty()) {
            views.add(placeholder);
            impl.addTargets(transition, views);
        }
        return views;
    }
}
