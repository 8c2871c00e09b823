package ixrarex.payment;

import android.view.View;

/**
 * Adds nothing to TitleViewHolder; it only gives item views their own concrete type.
 */
public class ViewItemHolder extends TitleViewHolder {
    public ViewItemHolder(View itemView) {
        super(itemView);
    }
}//class ViewItemHolder
