// Stand-in for the Visa Sensory Branding SDK's SensoryBrandingView: plays a short sweep-and-check animation, then calls the completion handler.
package com.visa;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

public class SensoryBrandingView extends View {

    private static final long DURATION_MS = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path checkPath = new Path();
    private int backdropColor = Color.WHITE;
    private boolean constrained;
    private boolean soundEnabled;
    private boolean checkMarkShown;
    /** 0..1 while the animation runs. */
    private float progress;

    public SensoryBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackdropColor(int color) {
        backdropColor = color;
        invalidate();
    }

    /** A constrained view draws its mark smaller, for layouts that give it little room. */
    public void setConstrainedFlags(boolean constrained) {
        this.constrained = constrained;
        invalidate();
    }

    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
    }

    public void setCheckMarkShown(boolean shown) {
        checkMarkShown = shown;
        invalidate();
    }

    /**
     * Plays the animation on the UI thread (a click sound and a haptic tick at the start when
     * enabled) and calls the handler when it ends. The handler may be null.
     */
    public void animate(final SensoryBrandingCompletionHandler handler) {
        post(new Runnable() {
            @Override
            public void run() {
                if (soundEnabled) {
                    // Only the system click sound plays here, unlike the SDK, which plays its own
                    // sonic brand sound.
                    playSoundEffect(SoundEffectConstants.CLICK);
                }
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(DURATION_MS);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        progress = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        progress = 1f;
                        invalidate();
                        if (handler != null) {
                            // This stub always reports success with a null error and has no
                            // failure path.
                            handler.onComplete(null);
                        }
                    }
                });
                animator.start();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws a plain bar and check mark of its own instead of the SDK's animated Visa logo.
        canvas.drawColor(backdropColor);
        int w = getWidth();
        int h = getHeight();
        float size = Math.min(w, h) * (constrained ? 0.4f : 0.6f);
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        // Brand blue sweep over the first two thirds, then the check mark strokes in.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF1A1F71);
        float sweep = Math.min(1f, progress * 1.5f);
        canvas.drawRect(left, top + size * 0.45f, left + size * sweep, top + size * 0.55f, paint);
        if (checkMarkShown && progress > 2f / 3f) {
            float p = (progress - 2f / 3f) * 3f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size * 0.08f);
            paint.setColor(0xFFF7B600);
            checkPath.reset();
            checkPath.moveTo(left + size * 0.2f, top + size * 0.55f);
            float midX = left + size * 0.42f;
            float midY = top + size * 0.75f;
            if (p < 0.4f) {
                float q = p / 0.4f;
                checkPath.lineTo(left + size * 0.2f + (midX - left - size * 0.2f) * q,
                        top + size * 0.55f + (midY - top - size * 0.55f) * q);
            } else {
                float q = (p - 0.4f) / 0.6f;
                checkPath.lineTo(midX, midY);
                checkPath.lineTo(midX + (size * 0.4f) * q, midY - (size * 0.5f) * q);
            }
            canvas.drawPath(checkPath, paint);
        }
    }
}
