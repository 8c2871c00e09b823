package ixrarex.payment;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ActivityContext screen;

    public CloseClickListener(ActivityContext screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Any click closes the host screen through this helper.
        ByteArrayUtil.closeScreen(screen);
    }
}
