/*
 * Logs clicks on the operation container; one shared, stateless INSTANCE serves every view.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.transaction.OperationActivity;

public final class OperationContainerClickListener implements View.OnClickListener {

    public static final OperationContainerClickListener INSTANCE = new OperationContainerClickListener();

    @Override
    public final void onClick(View v) {
        int initialPage = OperationActivity.INITIAL_PAGE;
        Log2.info("operation container clicked");
    }
}
