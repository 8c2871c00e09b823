// Stand-in for com.orhanobut:dialogplus's DialogPlus: a sheet laid over the activity's content view, with an overlay that cancels it.
package com.orhanobut.dialogplus;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Lays the holder's view in a frame over the activity's content view, with an overlay that cancels
 * the dialog on touch and back handled on the content. Unlike the library, it builds no header,
 * footer or expanded mode.
 */
public class DialogPlus {

    private static final int DEFAULT_OVERLAY_COLOR = 0x80000000;
    private static final int DEFAULT_CENTER_MARGIN_DP = 24;
    private static final long ANIMATION_DURATION = 300;

    /** The holder's view sits in here; the app looks views up through it. */
    public final ViewGroup contentContainer;

    private final ViewGroup decorView;
    private final ViewGroup rootView;
    private final boolean isCancelable;
    private final Animation inAnim;
    private final Animation outAnim;
    /** Callers swap this by reflection, under this name, while the dialog shows. */
    private OnDismissListener onDismissListener;
    private final OnCancelListener onCancelListener;
    private final OnBackPressListener onBackPressListener;
    private boolean isDismissing;

    DialogPlus(DialogPlusBuilder builder) {
        Context context = builder.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        isCancelable = builder.isCancelable;
        onDismissListener = builder.onDismissListener;
        onCancelListener = builder.onCancelListener;
        onBackPressListener = builder.onBackPressListener;

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.overlayBackgroundResource != 0) {
            rootView.setBackgroundResource(builder.overlayBackgroundResource);
        } else {
            rootView.setBackgroundColor(DEFAULT_OVERLAY_COLOR);
        }
        // A tap on the overlay, outside the content, cancels a cancelable dialog.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN && isCancelable) {
                    cancel();
                }
                return true;
            }
        });

        FrameLayout content = new FrameLayout(context);
        contentContainer = content;
        FrameLayout.LayoutParams params = builder.params;
        params.gravity = builder.gravity;
        int centerMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_CENTER_MARGIN_DP, context.getResources().getDisplayMetrics());
        int[] margin = new int[4];
        for (int i = 0; i < 4; i++) {
            int m = builder.margin[i];
            margin[i] = m != DialogPlusBuilder.INVALID ? m : (builder.gravity == Gravity.CENTER ? centerMargin : 0);
        }
        params.setMargins(margin[0], margin[1], margin[2], margin[3]);
        content.setLayoutParams(params);
        content.setBackgroundResource(builder.contentBackgroundResource);
        content.setClickable(true);

        View holderView = builder.holder.getView(inflater, content);
        content.addView(holderView);
        // Back arrives as a key on the focused content; it goes to the listener and cancels a cancelable dialog.
        holderView.setFocusable(true);
        holderView.setFocusableInTouchMode(true);
        holderView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (onBackPressListener != null) {
                        onBackPressListener.onBackPressed(DialogPlus.this);
                    }
                    if (isCancelable) {
                        cancel();
                    }
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        rootView.addView(content);

        inAnim = animation(context, builder.inAnimation, builder.gravity, true);
        outAnim = animation(context, builder.outAnimation, builder.gravity, false);
    }

    /**
     * Unset animations are built in code here: a 300 ms slide from the gravity's top or bottom
     * edge, and a fade for any other gravity. The library instead loads its own animation
     * resources chosen by gravity.
     */
    private static Animation animation(Context context, int resourceId, int gravity, boolean in) {
        if (resourceId != DialogPlusBuilder.INVALID) {
            return AnimationUtils.loadAnimation(context, resourceId);
        }
        Animation animation;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM || vertical == Gravity.TOP) {
            float away = vertical == Gravity.BOTTOM ? 1f : -1f;
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, in ? away : 0f, Animation.RELATIVE_TO_SELF, in ? 0f : away);
        } else {
            animation = new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f);
        }
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView);
        contentContainer.startAnimation(inAnim);
        contentContainer.getChildAt(0).requestFocus();
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /** Plays the out animation, then takes the dialog off the screen and tells the dismiss listener. */
    public void dismiss() {
        if (isDismissing || !isShowing()) {
            return;
        }
        isDismissing = true;
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        decorView.removeView(rootView);
                        isDismissing = false;
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss(DialogPlus.this);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(outAnim);
    }

    private void cancel() {
        if (onCancelListener != null) {
            onCancelListener.onCancel(this);
        }
        dismiss();
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
