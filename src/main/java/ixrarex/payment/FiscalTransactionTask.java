package ixrarex.payment;

/**
 * Maps the owner's receipt only when run, so the receipt current at that moment is printed.
 */
public final class FiscalTransactionTask implements Runnable
{
	public final PrintReceiptFullStrategy owner;

	public FiscalTransactionTask(PrintReceiptFullStrategy owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		PrintReceiptFullStrategy owner = this.owner;
		FiscalPrinterPresenter controller = owner.baseTransactionPresenter;
		ResponseData data = owner.slipCommand.buildReceipt(owner.getReceiptTemplate());
		// The kind is set before the task is queued so the print runs as a fiscal transaction.
		controller.operationKind = OperationKind2.FISCAL_TRANSACTION;
		controller.requireBluetoothEnabled(new FiscalPrintTask(controller, owner, data));
	}
}
