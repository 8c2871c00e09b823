/*
 * Forwards each click to the holder's clickAction, which is looked up at click time rather than at
 * construction.
 */
package ixrarex.payment;

import android.view.View;

public final class RunnableClickListener3 implements View.OnClickListener {
    public final ActionHost holder;

    @Override
    public final void onClick(View view) {
        holder.clickAction.run();
    }

    public RunnableClickListener3(ActionHost holder) {
        super();
        this.holder = holder;
    }
}
