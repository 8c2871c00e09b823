// Stand-in for the expanding-collection library's ECPagerCard (not served): one card of the pager, holding its head.
package com.ramotion.expandingcollection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ECPagerCard extends FrameLayout {

    public ECPagerCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The head laid out in the card's layout, or a new one added on first use when the layout has none. */
    public ECPagerCardHead getPagerCardHead() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ECPagerCardHead) {
                return (ECPagerCardHead) child;
            }
        }
        ECPagerCardHead head = new ECPagerCardHead(getContext());
        addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return head;
    }
}
