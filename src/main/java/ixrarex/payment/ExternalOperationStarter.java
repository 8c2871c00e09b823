/*
 * Starts an external-app operation once goods are selected: it builds operation options from the
 * device settings with the chosen items, then creates and runs an ExternalOperationPresenter for
 * the action's activity.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Objects;

public final class ExternalOperationStarter implements GoodsSelectionCallback {

    public final ScreenDeps deps;
    public final DeviceState context;

    public ExternalOperationStarter(ScreenDeps transactionDeps, DeviceState deviceState) {
        this.deps = transactionDeps;
        this.context = deviceState;
    }

    @Override
    public final void onGoodsSelected(List info) {
        ScreenDeps deps = this.deps;
        DeviceState context = this.context;
        ExternalAppPaymentAction action = deps.action;
        // A missing action in the screen dependencies fails here with NullPointerException, before
        // any options are built.
        Objects.requireNonNull(action);
        // Options start from the device state's settings; only the items are replaced by the
        // selected list.
        OperationOptions.Builder builder = new OperationOptions.Builder(context.settings);
        builder.items = info;
        OperationOptions options = new OperationOptions(builder);
        ActivityContext activity = action.activity;
        ExternalOperationPresenter presenter = new ExternalOperationPresenter(activity, activity.getSessionApp().coreClient, options, new ProcessController(action));
        // The device state must be set on the presenter before execute() runs, because execute()
        // starts the operation.
        presenter.cardData = context;
        presenter.execute();
    }
}
