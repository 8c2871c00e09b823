/*
 * Abstract factory whose one method yields an Android Handler.
 */
package ixrarex.payment;

import android.os.Handler;

public abstract class ItemListViewFactory {
    public abstract Handler create();
}
