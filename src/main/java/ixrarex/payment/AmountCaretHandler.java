package ixrarex.payment;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What the amount field's numeric keypad is built from: the keyboard layout it fills, the size of
 * a key cell, and whether a comma key is shown (the plain amount field has one, the whole-number
 * input handler does not).
 */
public class AmountCaretHandler {
    public final Context context;
    public final ViewGroup rootView;
    public final int cellSize;
    public final boolean showComma;

    public AmountCaretHandler(Context context, ViewGroup rootView, int cellSize, boolean showComma) {
        this.context = context;
        this.rootView = rootView;
        this.cellSize = cellSize;
        this.showComma = showComma;
    }
}
