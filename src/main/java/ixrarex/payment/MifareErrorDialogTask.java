/*
 * Runnable that shows the flow activity's close dialog for a failed card read, with a
 * FinishActivityRunnable bound to the controller as its action.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public final class MifareErrorDialogTask implements Runnable
{
    public final CardTransactionFlowController2 presenter;

    @Override
    public final void run()
    {
        CardTransactionFlowController2 controller = presenter;
        // Title and description come from string resources; false and a null last argument go
        // straight to showCloseDialog.
        controller.activity.showCloseDialog(controller.activity.getString(R.string.read_mifare_card_error_dialog_title), controller.activity.getString(R.string.lock_dialog_auto_reversal_description_text), false, new FinishActivityRunnable(controller), null);
    }

    public MifareErrorDialogTask(CardTransactionFlowController2 presenter)
    {
        this.presenter = presenter;
    }
}
