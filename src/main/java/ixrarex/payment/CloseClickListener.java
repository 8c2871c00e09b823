package ixrarex.payment;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ActivityContext screen;

    public CloseClickListener(ActivityContext screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // The exit button: every screen of the app closes.
        RxPlugins.handleClick(screen);
    }
}
