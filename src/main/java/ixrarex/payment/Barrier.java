/*
 * Configures a barrier helper view from layout attributes and keeps three values in step: its
 * type, its direction-resolved type and a BarrierHelper. loadAttributes creates a fresh
 * BarrierHelper, applies the styled attributes, installs the helper as the widget and calls
 * updateHelper. setType and setAllowsGoneWidget then write into that helper, so loadAttributes
 * must have run first.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class Barrier extends HelperWidget {

    public int type;

    public BarrierHelper helper;

    public int resolvedType;

    @Override
    public void loadAttributes(AttributeSet attrs) {
        super.loadAttributes(attrs);
        helper = new BarrierHelper();
        if (attrs != null) {
            final TypedArray a =
                    getContext().obtainStyledAttributes(attrs, StyleableIds.attributes);
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                final int attr = a.getIndex(i);
                // Attribute index 6 goes through setType so that the direction mapping applies.
                // Index 5 sets allowsGoneWidget, which defaults to true.
                if (attr == 6) {
                    setType(a.getInt(attr, 0));
                } else if (attr == 5) {
                    helper.allowsGoneWidget =
                            a.getBoolean(attr, true);
                }
            }
        }
        // The helper is installed only after every attribute has been applied, so updateHelper
        // sees the final type and flag.
        widget = helper;
        updateHelper();
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        helper.allowsGoneWidget = allowsGoneWidget;
    }

    public void setType(int type) {
        this.type = type;
        this.resolvedType = type;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. For example, type 5 resolves to 1 in
        // RTL and to 0 in LTR, and types other than 5 and 6 pass through unchanged.
        boolean rtl =
                1 == getResources().getConfiguration().getLayoutDirection();

        // start/end types are mapped to left/right depending on layout direction
        if (rtl) {
            if (this.type == 5) {
                this.resolvedType = 1;
            } else if (this.type == 6) {
                this.resolvedType = 0;
            }
        } else {
            if (this.type == 5) {
                this.resolvedType = 0;
            } else if (this.type == 6) {
                this.resolvedType = 1;
            }
        }
        helper.helperType = resolvedType;
    }

    public int getType() {
        return type;
    }

    public Barrier(Context context) {
        super(context);
        super.setVisibility(GONE);
    }
}
