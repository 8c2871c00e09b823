/*
 * RatingBar whose width comes from a cached star bitmap held by a ProgressDrawableTinter set up
 * from the view's attributes.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import android.support.v7.appcompat.R;

public class StarBitmapRatingBar extends RatingBar {
    public final ProgressDrawableTinter starHelper;

    public StarBitmapRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        this.starHelper = new ProgressDrawableTinter(this);
        this.starHelper.applyAttributes(attributeSet, R.attr.ratingBarStyle);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap cachedBitmap = this.starHelper.cachedBitmap;
        if (cachedBitmap != null) {
            // Width is bitmap width times star count, resolved against the spec, and height is
            // kept from the default pass. With a 24-pixel bitmap and 5 stars it asks for 120.
            this.setMeasuredDimension(View.resolveSizeAndState(cachedBitmap.getWidth() * this.getNumStars(), widthMeasureSpec, 0), this.getMeasuredHeight());
        }
    }
}
