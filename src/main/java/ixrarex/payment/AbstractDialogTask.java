/*
 * Base class for a dialog job. It holds the message text, error text, layout and cancel flag, and
 * shows itself by posting a CustomDialogShower wrapping this task to the activity's UI thread.
 * Subclasses fill the DialogPlus in bindDialog.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;

import ru.fenvavo.softpos.alfaru.R;

public abstract class AbstractDialogTask {
	public SlipPrinter callback;
	public ActivityContext activity;
	public String text;
	public String errorMessage;
	/**
	 * Subclasses may replace this default layout before show is called.
	 */
	public int layoutRes = R.layout.custom_error_dialog2;
	public boolean cancelable;
	
	public AbstractDialogTask(ActivityContext activity, String text, boolean cancelable, SlipPrinter callback) {
		this.activity = activity;
		this.text = text;
		this.cancelable = cancelable;
		this.callback = callback;
	}

	public void show() {
		// The shower is created from this task, so any field change made before show is visible to
		// it.
		activity.runOnUiThread(new CustomDialogShower(this));
	}
	
	public abstract void bindDialog(DialogPlus dialog);
}
