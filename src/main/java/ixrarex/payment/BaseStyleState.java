package ixrarex.payment;

import android.content.Context;
import android.view.View;

/**
 * A look given to a view from a style resource; style may be null, which keeps the view's own.
 */
public abstract class BaseStyleState {
    public final ResultPoint2 style;

    public BaseStyleState(ResultPoint2 style) {
        this.style = style;
    }

    public abstract void apply(Context context, View view);
}
