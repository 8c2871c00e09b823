package ixrarex.payment;

import android.content.Intent;

import ru.fenvavo.basempos.transaction.OperationActivity;

/**
 * The operation start used when the configured screen mode is not the scanning one: it goes
 * straight to the operations screen instead of the camera scanner.
 */
public class DefaultOperationScreen extends BaseOperation {

    public DefaultOperationScreen(ActivityContext context, ErrorView listener) {
        super(context, listener);
    }

    @Override
    public void process(ActivityContext context) {
        context.openActivity(new Intent(context, OperationActivity.class));
    }
}
