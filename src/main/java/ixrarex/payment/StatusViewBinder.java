/*
 * Renders a ConfirmingAction onto the fragment. It first adds the action's image, then picks an
 * animator for that image's LayerDrawable by the ordinal of the action's status. It calls
 * onComplete on that animator and finally binds the information panel.
 */
package ixrarex.payment;

import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.fenvavo.softpos.alfaru.R;

public class StatusViewBinder implements BonusRenderer {

    @Override
    public void render(AnimationFragment fragment, BonusScreenModel state) {
        // The state must be a ConfirmingAction, or this cast throws ClassCastException.
        ConfirmingAction action = (ConfirmingAction) state;

        DialogUtils.addImageToPanel(fragment, action);

        LinearLayout panel = fragment.getView().findViewById(R.id.data_panel);
        // The first child of data_panel is taken as the image; its drawable must be a
        // LayerDrawable, or the cast below throws ClassCastException.
        ImageView imageView = (ImageView) panel.getChildAt(0);

        LayerDrawable drawable = (LayerDrawable) imageView.getDrawable();

        CompletionCallback animator;
        // cases are the ordinals of the action's status
        switch (action.subscription.ordinal()) {
            // Ordinal 4 uses a fixed animator, 10 an arrow-button animator, 14 and 18 to 22 an
            // idle animator; any other ordinal animates the layer drawable.
            case 4:
                animator = new FixedAnimator();
                break;
            case 10:
                animator = new ArrowButtonAnimator(drawable);
                break;
            case 14:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                animator = new IdleAnimator();
                break;
            default:
                animator = new LayerDrawableAnimator(drawable);
        }

        // onComplete runs right after selection, before the information panel is bound.
        animator.onComplete();
        DialogUtils.bindInformationPanel(fragment, action);
    }
}
