package ixrarex.payment;

import java.util.Objects;

/**
 * Takes the tax system chosen in a transaction presenter's tax-system dialog: the presenter keeps
 * it and goes on through onFinish, as it does at once when there is only one to choose.
 */
public final class TaxSystemChosenListener implements Callback6 {
    public final BaseTransactionPresenter presenter;

    public TaxSystemChosenListener(BaseTransactionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(StatusEvent event) {
        BaseTransactionPresenter presenter = this.presenter;
        Objects.requireNonNull(presenter);
        presenter.listener = event.status;
        presenter.onFinish();
    }
}
