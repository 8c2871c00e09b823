/*
 * A plain View built from a context alone, with no drawing or layout of its own.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.View;

public class EmptyView extends View {

    public EmptyView(Context context) {
        super(context);
    }
}
