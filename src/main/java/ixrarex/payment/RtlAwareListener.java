package ixrarex.payment;

import android.view.View;

public final class RtlAwareListener implements RangeChangeListener {

    public final RangeSliderView view;
    public final RangeChangeListener listener;

    public RtlAwareListener(RangeSliderView view, RangeChangeListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onRangeChanged(Number minNum, Number maxNum) {
        RangeSliderView slider = this.view;
        RangeChangeListener target = this.listener;
        boolean ltr = slider.getContext().getResources().getConfiguration().getLayoutDirection() != View.LAYOUT_DIRECTION_RTL ? true : false;
        // in right-to-left layouts both values are mirrored against the maximum
        Number start = ltr ? minNum : slider.toValue(Double.valueOf(slider.maxValue.doubleValue() - maxNum.doubleValue()));
        maxNum = ltr ? maxNum : slider.toValue(Double.valueOf(slider.maxValue.doubleValue() - minNum.doubleValue()));
        // With no listener, the converted range is dropped.
        if (target != null) {
            target.onRangeChanged(start, maxNum);
        }

    }
}
