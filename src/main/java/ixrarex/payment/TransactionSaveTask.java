package ixrarex.payment;

import java.util.List;

/**
 * Values are fixed at construction. Running hands them to the presenter that owns the callback.
 */
public final class TransactionSaveTask implements Runnable
{
	public final ExternalAppPresenter.SendCallback callback;
	public final TransactionList transactions;
	public final List items;

	public TransactionSaveTask(ExternalAppPresenter.SendCallback callback, TransactionList transactions, List items)
	{
		this.callback = callback;
		this.transactions = transactions;
		this.items = items;
	}

	@Override
	public final void run()
	{
		ExternalAppPresenter.SendCallback callback = this.callback;
		TransactionList transactions = this.transactions;
		List items = this.items;
		ExternalAppPresenter.sendResult(callback.this$0, transactions, items);
	}
}
