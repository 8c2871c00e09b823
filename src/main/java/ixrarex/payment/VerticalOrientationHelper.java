/*
 * Vertical-axis LayoutOrientationHelper for RecyclerView: start and end map to a child's top and
 * bottom, and the other axis uses left and right margins. Sizes come from the layoutManager held
 * by the base class.
 */
package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public final class VerticalOrientationHelper extends LayoutOrientationHelper {
    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Adds b.bottom and bottomMargin to the bottom, e.g. bottom 300, b.bottom 4, margin 8
        // gives 312; non-RecyclerView params make the cast throw.
        return view.getBottom() + ((RecyclerView.LayoutParams) view.getLayoutParams()).b.bottom + layoutParams.bottomMargin;
    }

    @Override
    public int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Mirrors getDecoratedEnd upward: top 100, b.top 4, margin 8 gives 88.
        return view.getTop() - ((RecyclerView.LayoutParams) view.getLayoutParams()).b.top - layoutParams.topMargin;
    }

    @Override
    public int getEnd() {
        return layoutManager.p;
    }

    @Override
    public int getEndAfterPadding() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        return layoutManager.p - layoutManager.H();
    }

    @Override
    public int getMode() {
        return layoutManager.n;
    }

    @Override
    public int getModeInOther() {
        return layoutManager.m;
    }

    @Override
    public int getTotalSpace() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // Equals getEnd() minus both paddings: getEnd() 800, start 16, end 24 give 760, while
        // getEndAfterPadding gives 776.
        return layoutManager.p - layoutManager.K() - this.layoutManager.H();
    }

    public VerticalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Adds top and bottom margins to B(view); the other-axis version adds left and right
        // margins to C(view).
        return layoutManager.B(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.C(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    @Override
    public int getPaddingEnd() {
        return layoutManager.H();
    }

    @Override
    public int getPaddingStart() {
        return layoutManager.K();
    }

    @Override
    public int getDecoratedEndBounds(View view) {
        // tmpRect is an inherited scratch rectangle, so each bounds call overwrites it and the
        // value is read at once.
        layoutManager.getTransformedBoundingBox(view, true, tmpRect);
        return tmpRect.bottom;
    }

    @Override
    public int getDecoratedStartBounds(View view) {
        layoutManager.getTransformedBoundingBox(view, true, tmpRect);
        return tmpRect.top;
    }

    @Override
    public void offsetChildren(int i) {
        layoutManager.W(i);
    }
}
