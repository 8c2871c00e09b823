/*
 * Paints a theme-supplied divider drawable beside each RecyclerView child and reserves space for
 * it. getItemOffsets adds the drawable's intrinsic height below each child, or its intrinsic width
 * to the right, and onDraw paints into that same strip, so both depend on orientation and divider
 * together. Orientation 1 gives horizontal lines and 0 gives vertical ones; a null divider makes
 * both do nothing.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import java.util.Objects;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Single theme attribute; index 0 of the styled array holds the divider.
     */
    public static final int[] ATTRS = new int[]{16843284};
    /**
     * Scratch rectangle reused for each child's decorated bounds, so drawing allocates nothing.
     */
    public final Rect bounds;
    public Drawable divider;
    public int orientation;

    public DividerDecoration(Context context, int orientation) {
        this.bounds = new Rect();
        TypedArray array = context.obtainStyledAttributes(ATTRS);
        this.divider = array.getDrawable(0);
        // A missing drawable only logs a warning; nothing is drawn and offsets stay zero.
        if (this.divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }

        // Recycled before orientation is checked, so an invalid value still reads the theme.
        array.recycle();
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        } else {
            this.orientation = orientation;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() != null && this.divider != null) {
            int index = 0;
            if (this.orientation == 1) {
                canvas.save();
                int left = 0;
                int right = parent.getWidth();
                // Clipping to padding narrows the lines and clips the canvas; save and restore
                // keep that clip from leaking into later drawing.
                if (parent.getClipToPadding()) {
                    left = parent.getPaddingLeft();
                    right = parent.getWidth() - parent.getPaddingRight();
                    canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
                }

                for (int childCount = parent.getChildCount(); index < childCount; ++index) {
                    View child = parent.getChildAt(index);
                    parent.getDecoratedBoundsWithMargins(child, this.bounds);
                    // Follows the child's animation: bounds.bottom 200 with translationY 10.4
                    // gives bottom 210, and a 2-pixel divider gives top 208.
                    int bottom = this.bounds.bottom + Math.round(child.getTranslationY());
                    int top = bottom - this.divider.getIntrinsicHeight();
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(canvas);
                }

                canvas.restore();
            } else {
                canvas.save();
                int top = 0;
                int bottom = parent.getHeight();
                if (parent.getClipToPadding()) {
                    top = parent.getPaddingTop();
                    bottom = parent.getHeight() - parent.getPaddingBottom();
                    canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
                }

                for (int childCount = parent.getChildCount(); index < childCount; ++index) {
                    View child = parent.getChildAt(index);
                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    Objects.requireNonNull(layoutManager);
                    parent.getDecoratedBoundsWithMargins(child, this.bounds);
                    // Same on the x-axis: right 300 with translationX -0.6 rounds to 299, and a
                    // 3-pixel width gives left 296.
                    int right = this.bounds.right + Math.round(child.getTranslationX());
                    int left = right - this.divider.getIntrinsicWidth();
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(canvas);
                }

                canvas.restore();
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = this.divider;
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            if (this.orientation == 1) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }

        }
    }
}
