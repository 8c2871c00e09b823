/*
 * Implements a floating action button's background and shadow using the view's own elevation and
 * translationZ. A StateListAnimator drives these values per state, and a ripple over a tinted
 * shape, with an optional border, forms the background. When the button's l is true, getPadding
 * reserves room for the shadow and setPadding wraps the background in an InsetDrawable; otherwise
 * there is no padding and the plain background is used. setPadding and setRippleColor work on the
 * contentBackground that setBackgroundTint builds.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FabElevationDrawable extends FabImplBase {

    public InsetDrawable insetDrawable;

    @Override
    public void getPadding(Rect rect) {
        // The button is reached through the delegate's this$0 field, after casting the delegate to
        // FloatingActionButton.b; the other methods that read l do the same.
        FloatingActionButton button = ((FloatingActionButton.b) shadowDelegate).this$0;
        if (button.l) {
            // The radius is half the button's size dimension; for example, 56 px gives 28.
            float radius = button.getSizeDimension() / 2f;
            float maxShadowSize = view.getElevation() + extraElevation;
            // The largest shadow is the current elevation plus extraElevation, and the side
            // padding is its ceiling; for example, 6.0 plus 2.5 gives 8.5, which becomes 9 px left
            // and right.
            int hPadding = (int) Math.ceil(maxShadowSize);
            // The vertical padding comes from ShadowMath for that shadow size and radius, rounded
            // up the same way.
            int vPadding = (int) Math.ceil(ShadowMath.calculateVerticalPadding(maxShadowSize, radius, false));
            rect.set(hPadding, vPadding, hPadding, vPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }

    }

    @Override
    public void setElevationStates(float rest, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // A StateListAnimator uses the first state set that matches, so pressed is added before
        // the hovered and focused sets, and EMPTY_STATES comes last.
        StateListAnimator stateListAnimator = new StateListAnimator();
        // Each interactive state snaps elevation to rest and animates translationZ to that state's
        // lift over 100 ms.
        stateListAnimator.addState(FabImplBase.PRESSED_STATES, this.createElevationAnimator(rest, pressedTranslationZ));
        stateListAnimator.addState(FabImplBase.HOVERED_FOCUSED_STATES, this.createElevationAnimator(rest, hoveredFocusedTranslationZ));
        stateListAnimator.addState(FabImplBase.FOCUSED_STATES, this.createElevationAnimator(rest, hoveredFocusedTranslationZ));
        stateListAnimator.addState(FabImplBase.HOVERED_STATES, this.createElevationAnimator(rest, hoveredFocusedTranslationZ));
        // For the plain enabled state, elevation is set to rest at once, and translationZ is then
        // animated back to 0 over 100 ms.
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(view, "elevation", rest).setDuration(0));
        animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f).setDuration(100));

        set.playSequentially(animators.toArray(new Animator[0]));
        set.setInterpolator(FabImplBase.ELEVATION_INTERPOLATOR);
        stateListAnimator.addState(FabImplBase.ENABLED_STATES, set);
        // The final EMPTY_STATES entry drops both elevation and translationZ to 0.
        stateListAnimator.addState(FabImplBase.EMPTY_STATES, this.createElevationAnimator(0, 0));
        view.setStateListAnimator(stateListAnimator);
        // The padding depends on elevation only when l is true, so only then is it recomputed.
        if (((FloatingActionButton.b) shadowDelegate).this$0.l) {
            updatePadding();
        }

    }

    @Override
    public void setPadding(Rect rect) {
        if (((FloatingActionButton.b) shadowDelegate).this$0.l) {
            // The inset shrinks the background by the rect's sides; for example, a rect of 9, 8,
            // 9, 8 gives 9 px on the left and right and 8 px on the top and bottom.
            this.insetDrawable = new InsetDrawable(this.contentBackground, rect.left, rect.top, rect.right, rect.bottom);
            FloatingActionButton.c(((FloatingActionButton.b) shadowDelegate).this$0, this.insetDrawable);
        } else {
            FloatingActionButton.c(((FloatingActionButton.b) shadowDelegate).this$0, this.contentBackground);
        }

    }

    @Override
    public void setBackgroundTint(ColorStateList tint, PorterDuff.Mode tintMode, ColorStateList rippleColor, int borderWidth) {
        // A fresh shape is created and tinted on every call; a null tintMode keeps the drawable's
        // default mode.
        shape = createShapeDrawable();
        shape.setTintList(tint);
        if (tintMode != null) {
            shape.setTintMode(tintMode);
        }

        Drawable shapeDrawable;
        // With a positive width, the border is the first layer, so it is drawn beneath the shape;
        // a width of 0 or less clears any earlier border.
        if (borderWidth > 0) {
            border = createBorderDrawable(borderWidth, tint);
            Drawable[] layers = new Drawable[]{border, shape};
            shapeDrawable = new LayerDrawable(layers);
        } else {
            border = null;
            shapeDrawable = shape;
        }

        // The ripple has no mask and wraps the shape, or the layered pair. It is stored as both
        // contentBackground and rippleDrawable before being passed to FloatingActionButton.c.
        RippleDrawable ripple = new RippleDrawable(StateColors.createButtonColorStateList(rippleColor), shapeDrawable, null);
        contentBackground = ripple;
        rippleDrawable = ripple;
        FloatingActionButton.c(((FloatingActionButton.b) shadowDelegate).this$0, ripple);
    }

    @Override
    public void resetState() {

    }

    @Override
    public void onPaddingChanged() {
        updatePadding();
    }

    @Override
    public void onDrawableStateChanged(int[] state) {

    }

    @Override
    public void setRippleColor(ColorStateList rippleColor) {
        // A ripple background only has its color changed; any other non-null background is tinted
        // instead, and a null one is left alone.
        if (contentBackground instanceof RippleDrawable) {
            ((RippleDrawable) contentBackground).setColor(StateColors.createButtonColorStateList(rippleColor));
        } else if (contentBackground != null) {
            contentBackground.setTintList(StateColors.createButtonColorStateList(rippleColor));
        }

    }

    @Override
    public boolean needsPreDrawListener() {
        return false;
    }

    @Override
    public OutlineProviderBase createOutlineProvider() {
        return new OvalOutlineProvider();
    }

    @Override
    public float getElevation() {
        return view.getElevation();
    }

    @Override
    public GradientDrawable newGradientDrawable() {
        // Shapes made through this factory are ShadowDrawable instances, which report themselves
        // as stateful.
        return new FabElevationDrawable.ShadowDrawable();
    }

    public FabElevationDrawable(FabView fabView, ShadowDelegate delegate) {
        super(fabView, delegate);
    }

    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        // Elevation is set at once (0 ms) while translationZ animates over 100 ms alongside it,
        // both using the shared interpolator.
        set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0)).with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100));
        set.setInterpolator(FabImplBase.ELEVATION_INTERPOLATOR);
        return set;
    }

    /**
     * A GradientDrawable whose isStateful returns true, so state changes are offered to it.
     */
    public static class ShadowDrawable extends GradientDrawable {

        @Override
        public boolean isStateful() {
            return true;
        }
    }

}
