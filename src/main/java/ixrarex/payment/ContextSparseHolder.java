/*
 * Pairs a Context, checked by ParamChecks before it is stored, with an empty int-keyed SparseArray
 * of SvgElement entries.
 */
package ixrarex.payment;

import android.content.Context;
import android.util.SparseArray;

public final class ContextSparseHolder {

    public Context context;
    public SparseArray<SvgElement> entries;

    public ContextSparseHolder(Context context) {
        ParamChecks.checkParameterNotNull(context, "context");
        this.context = context;
        this.entries = new SparseArray<SvgElement>();
    }
}
