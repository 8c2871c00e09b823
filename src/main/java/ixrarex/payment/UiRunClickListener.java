/*
 * Click listener that posts a LoadingGoodsTask, built from the captured view, fragment,
 * transaction and activity, to the activity's UI thread.
 */
package ixrarex.payment;

import android.view.View;

public final class UiRunClickListener implements View.OnClickListener {
	
	public final CashReceiveView owner;
	public final BaseToolbarActivity activity;
	public final TransactionDetailsFragment result;
	public final DeviceState transaction;

	public UiRunClickListener(CashReceiveView owner, BaseToolbarActivity activity, TransactionDetailsFragment result, DeviceState transaction) {
		this.owner = owner;
		this.activity = activity;
		this.result = result;
		this.transaction = transaction;
	}

	@Override
	public final void onClick(View view) {
		CashReceiveView owner = UiRunClickListener.this.owner;
		BaseToolbarActivity activity = UiRunClickListener.this.activity;
		TransactionDetailsFragment result = UiRunClickListener.this.result;
		DeviceState transaction = UiRunClickListener.this.transaction;
		// Each click creates a fresh task from the same four captured values. Repeated clicks
		// therefore queue separate tasks.
		activity.runOnUiThread(new LoadingGoodsTask(owner, result, transaction, activity));
	}
}
