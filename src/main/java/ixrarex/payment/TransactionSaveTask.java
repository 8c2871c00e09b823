/*
 * Runnable that captures a presenter, a transaction list and items at construction. When run, it
 * passes all three to ExternalAppPresenter.sendResult, so the send happens on whatever thread runs
 * the task.
 */
package ixrarex.payment;

import java.util.List;

public final class TransactionSaveTask implements Runnable
{
	public final ExternalAppPresenter callback;
	public final TransactionList transactions;
	/**
	 * A raw List, so its element type is not checked here.
	 */
	public final List items;

	public TransactionSaveTask(ExternalAppPresenter callback, TransactionList transactions, List items)
	{
		this.callback = callback;
		this.transactions = transactions;
		this.items = items;
	}

	@Override
	public final void run()
	{
		ExternalAppPresenter callback = this.callback;
		TransactionList transactions = this.transactions;
		List items = this.items;
		ExternalAppPresenter.sendResult(callback, transactions, items);
	}
}
