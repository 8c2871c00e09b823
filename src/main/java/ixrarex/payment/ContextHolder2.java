/*
 * Holds an Android Context together with a TransactionController, both set once at construction.
 */
package ixrarex.payment;

import android.content.Context;

public class ContextHolder2 implements ContextSource {
    public final Context context;
    public final TransactionController controller;

    public ContextHolder2(TransactionController controller, Context context) {
        this.context = context;
        this.controller = controller;
    }
}
