/*
 * Click listener that forwards every click to host.handleClick, whichever view was clicked.
 */
package ixrarex.payment;

import android.view.View;

public final class ClickHandler3 implements View.OnClickListener {
    public final ClickableScreen host;

    public ClickHandler3(ClickableScreen host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.handleClick();
    }
}
