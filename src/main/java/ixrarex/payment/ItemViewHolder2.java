/*
 * RecyclerView holder whose item view is the binding's root; it keeps both the binding and a
 * ResponseLookup callback.
 */
package ixrarex.payment;

import android.support.v7.widget.RecyclerView;

public class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final ResponseLookup callback;

    public final ItemBinding binding;

    public ItemViewHolder2(ItemBinding itemBinding, ResponseLookup responseLookup) {
        super(itemBinding.root);
        this.callback = responseLookup;
        this.binding = itemBinding;
    }
}
