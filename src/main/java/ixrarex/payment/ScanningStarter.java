/*
 * Starts barcode scanning by handing a scan-result listener to the scanning activity through a
 * static field, then launching that activity.
 */
package ixrarex.payment;

import android.content.Intent;

import ru.fenvavo.basempos.barcode.BaseActivityForScanning;

public class ScanningStarter extends BaseOperation
{

	public app.ixrarex.payment.ScanResultListener listener2;

	public ScanningStarter(final ActivityContext context, final ErrorView errorView)
	{
		super(context, errorView);
		listener2 = new UiMessenger(this, errorView);
	}

	@Override
	public void process(ActivityContext context)
	{
		// Set before launching so the activity finds the listener when it starts. Because the
		// field is static, the most recent starter's listener wins.
		BaseActivityForScanning.resultListener = listener2;
		context.openActivity(new Intent(context, BaseActivityForScanning.class));
	}

}
