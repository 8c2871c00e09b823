/*
 * Pairs an Android Context with a ViewGroup container, both set once in the constructor.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.ViewGroup;

public class ContainerHolder {

    public final ViewGroup container;
    public final Context context;

    public ContainerHolder(Context context, ViewGroup container) {
        this.container = container;
        this.context = context;
    }
}
