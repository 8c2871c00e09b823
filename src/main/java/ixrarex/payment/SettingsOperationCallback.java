package ixrarex.payment;

/**
 * Hands a settings report its screen: the presenter's settings activity, read on each call.
 */
public final class SettingsOperationCallback implements Supplier2<ActivityContext> {
    public final SettingsPresenter presenter;

    public SettingsOperationCallback(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ActivityContext get() {
        return presenter.activity;
    }
}
