/*
 * Changes the text of one TextView, either at once or with a two-phase animation. In the animated
 * case the old text slides by a fixed offset while fading out; then the new text is set, placed on
 * the opposite side, and slides back to rest while fading in. The slide direction comes from
 * comparing the previously shown DateEntry with the new one, and orientation chooses horizontal or
 * vertical movement. Set formatter before calling showText, and make the first call with
 * useAnimation false, because currentState starts null.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

public class AnimatedTextSwitcher {
    public final TextView view;
    public final int animDuration;
    public long startTime = 0;
    public TextProvider formatter;
    public final Interpolator interpolator = new DecelerateInterpolator(2);
    /**
     * The value 1 moves the text along X; any other value moves it along Y.
     */
    public int orientation = 0; // vertical
    public DateEntry currentState = null;
    public final int offsetPx;
    public final int fixedDelay;

    public AnimatedTextSwitcher(TextView view) {
        this.view = view;
        Resources resources = view.getResources();
        fixedDelay = 400;
        // Each of the two phases lasts half of the platform's short animation time; a resource
        // value of 200 gives 100 ms per phase.
        animDuration = resources.getInteger(android.R.integer.config_shortAnimTime) / 2; // in ms
        // 20 dp converted to pixels for the current density; at density 2.0 this is 40 px.
        offsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources.getDisplayMetrics());
    }

    public final void showText(long time, DateEntry currentDate, boolean useAnimation) {
        // Stops any switch still running and resets translation and alpha, so every call starts
        // from the resting position.
        view.animate().cancel();
        if (orientation == 1) {
            view.setTranslationX(0);
        } else {
            view.setTranslationY(0);
        }
        view.setAlpha(1f);
        startTime = time;
        CharSequence text = formatter.getText(currentDate);
        if (!useAnimation) {
            view.setText(text);
        } else {
            // If the old entry reports isBefore the new one, direction is 1: with a 40 px offset
            // the old text leaves toward -40 and the new text enters from +40, and the opposite
            // case mirrors this.
            final int direction = currentState.isBefore(currentDate)
                ? 1
                : -1;
            final int delta = offsetPx * direction;
            ViewPropertyAnimator anim = view.animate();
            if (orientation == 1) {
                anim.translationX(-1 * delta);
            } else {
                anim.translationY(-1 * delta);
            }
            anim.alpha(0f)
                .setDuration(animDuration)
                .setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    // A cancelled fade-out puts the view back at rest instead of leaving it
                    // shifted and transparent.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (orientation == 1) {
                            view.setTranslationX(0);
                        } else {
                            view.setTranslationY(0);
                        }
                        view.setAlpha(1f);
                    }

                    // The text changes only when the fade-out finishes, so the old text stays
                    // visible for the whole first phase.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setText(text);
                        if (orientation == 1) {
                            view.setTranslationX(delta);
                        } else {
                            view.setTranslationY(delta);
                        }
                        ViewPropertyAnimator anotherAnim = view.animate();
                        if (orientation == 1) {
                            anotherAnim.translationX(0);
                        } else {
                            anotherAnim.translationY(0);
                        }
                        // The empty listener matters because the view's ViewPropertyAnimator keeps
                        // its listener for later animations; without it, the end of this phase
                        // would run the text swap again and start another slide-in.
                        anotherAnim.alpha(1f)
                            .setDuration(animDuration)
                            .setInterpolator(interpolator)
                            .setListener(new AnimatorListenerAdapter() {
                            })
                            .start();
                    }
                })
                .start();
        }
        // This is recorded at once, before any animation finishes, so a quick second call compares
        // against this entry.
        currentState = currentDate;
    }
}
