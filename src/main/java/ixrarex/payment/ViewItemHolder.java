package ixrarex.payment;

import android.view.View;

/**
 * Adds nothing to BaseViewHolder; it only gives item views their own concrete type.
 */
public class ViewItemHolder extends BaseViewHolder {
    public ViewItemHolder(View itemView) {
        super(itemView);
    }
}//class ViewItemHolder
