package ixrarex.payment;

import android.view.View;

import app.ixrarex.payment.BaseRangeSeekbar;

public final class RtlAwareListener implements RangeValueListener {

    public final BaseRangeSeekbar view;
    public final RangeValueListener listener;

    public RtlAwareListener(BaseRangeSeekbar view, RangeValueListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onValuesChanged(Number minNum, Number maxNum) {
        BaseRangeSeekbar slider = this.view;
        RangeValueListener target = this.listener;
        boolean ltr = slider.getContext().getResources().getConfiguration().getLayoutDirection() != View.LAYOUT_DIRECTION_RTL ? true : false;
        // in right-to-left layouts both values are mirrored against the maximum
        Number start = ltr ? minNum : Float.valueOf(slider.maxValue - maxNum.floatValue());
        maxNum = ltr ? maxNum : Float.valueOf(slider.maxValue - minNum.floatValue());
        // With no listener, the converted range is dropped.
        if (target != null) {
            target.onValuesChanged(start, maxNum);
        }

    }
}
