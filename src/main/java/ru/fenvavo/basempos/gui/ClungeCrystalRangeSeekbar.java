/*
 * Range seekbar inflated from XML with default style 0. It adds a setter that assigns the
 * inherited gap field directly.
 */
package ru.fenvavo.basempos.gui;

import app.ixrarex.payment.BaseRangeSeekbar;

import android.content.Context;
import android.util.AttributeSet;

public class ClungeCrystalRangeSeekbar extends BaseRangeSeekbar {

    public ClungeCrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setGapWithoutCallback(float gap) {
        this.gap = gap;
    }
}
