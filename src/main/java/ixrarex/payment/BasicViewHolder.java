/*
 * Adds nothing to TitleViewHolder; it only passes the item view on.
 */
package ixrarex.payment;

import android.view.View;

public class BasicViewHolder extends TitleViewHolder {

    public BasicViewHolder(View itemView) {
        super(itemView);
    }
}
