/*
 * Click listener that passes its host ActivityContext to RxPlugins.handleClick on every click,
 * whichever view was clicked.
 */
package ixrarex.payment;

import android.view.View;

public final class ButtonClickHandler implements View.OnClickListener {

    public final ActivityContext host;

    public ButtonClickHandler(ActivityContext host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        RxPlugins.handleClick(host);
    }
}
