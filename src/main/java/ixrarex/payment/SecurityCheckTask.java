/*
 * Runnable whose run logs "Security checked"; it keeps the given flow activity in a field.
 */
package ixrarex.payment;

import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;

public final class SecurityCheckTask implements Runnable
{
    public final CardTransactionFlowActivity activity;

    @Override
    public final void run()
    {
        Log2.info("Security checked");
    }

    public SecurityCheckTask(final CardTransactionFlowActivity object)
    {
        activity = object;
    }
}
