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
		PrintController controller = owner.printController;
		ReceiptData data = owner.receiptMapper.map(owner.getReceipt());
		// The mode is set before execute so the command runs in fiscal mode.
		controller.mode = PrintMode.FISCAL_TRANSACTION;
		controller.execute(new FiscalPrintCommand(controller, owner, data));
	}
}
