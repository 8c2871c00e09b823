/*
 * Click listener that first hides the soft keyboard for the given activity context and then
 * dismisses the held dialog.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DialogDismissListener5 implements View.OnClickListener {

	public final ActivityContext session;
	public final DialogPlus detail;

	public DialogDismissListener5(ActivityContext session, DialogPlus dialog) {
		this.session = session;
		this.detail		= dialog;
	}

	@Override
	public final void onClick(View view) {
		DialogUtils.hideKeyboard(session);
		detail.dismiss();
	}

}
