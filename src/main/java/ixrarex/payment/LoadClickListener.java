/*
 * Click handler that starts a reversal through ReversalDialogs, passing the button and loading
 * indicator fixed at construction. The clicked view itself is not used.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;

import ru.fenvavo.basempos.gui.animation.loading.LoadingIndicator;

public final class LoadClickListener implements View.OnClickListener {
    public final ReversalDialogs presenter;
    public final Button button;
    public final LoadingIndicator indicator;

    public LoadClickListener(ReversalDialogs presenter, Button button, LoadingIndicator loadingIndicator) {
        this.presenter = presenter;
        this.button = button;
        this.indicator = loadingIndicator;
    }

    @Override
    public final void onClick(View view) {
        presenter.startReversal(button, indicator);
    }
}
