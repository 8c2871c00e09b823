// Stand-in for the expanding-collection library's ECBackgroundSwitcherView (not served): the full-screen background that slides to the selected card's image.
package com.ramotion.expandingcollection;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

public class ECBackgroundSwitcherView extends ImageSwitcher {

    /** The way the new background comes in: from the right when paging forward (LEFT), else from the left. */
    public enum AnimationDirection {
        LEFT, RIGHT
    }

    private static final long ANIMATION_DURATION = 500;

    /** How far each image reaches past the screen on either side, so it can slide. */
    public final int bgImageGap;
    /** The width of each background image: the screen plus a gap on both sides. */
    public final int bgImageWidth;

    public ECBackgroundSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        bgImageGap = screenWidth / 4;
        bgImageWidth = screenWidth + 2 * bgImageGap;
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(bgImageWidth, FrameLayout.LayoutParams.MATCH_PARENT));
                imageView.setTranslationX(-bgImageGap);
                return imageView;
            }
        });
    }

    /** Shows bitmap as the new background, sliding in from the side that direction gives. */
    public synchronized void setImageBitmapWithAnimation(Bitmap bitmap, AnimationDirection direction) {
        float from = direction == AnimationDirection.RIGHT ? -1f : 1f;
        Animation in = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, from, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        Animation out = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -from,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        in.setDuration(ANIMATION_DURATION);
        out.setDuration(ANIMATION_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
        ((ImageView) getNextView()).setImageBitmap(bitmap);
        showNext();
    }
}
