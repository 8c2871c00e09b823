/*
 * Wraps a button and remembers its initial label. It redraws the label so the part from the first
 * opening bracket onward is red, and when the lifecycle destroy event fires it cancels any running
 * countdown timer.
 */
package ru.fenvavo.basempos.gui;

import ixrarex.payment.Lifecycle3;
import ixrarex.payment.Marker19;
import app.ixrarex.payment.OnLifecycle;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

public class CancelButtonView implements Marker19 {
	public final Button button;
	public String originalText;
	public CountDownTimer countDownTimer;

	public CancelButtonView(Button button) {
		this.button = button;
		this.originalText = String.valueOf(button.getText());
	}

	@OnLifecycle(Lifecycle3.Event.ON_DESTROY)
	public void onContainerDestroyed() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	public void setColoredText(final String text) {
		// Callers must pass text containing "(". With none, startIndex is -1, which
		// SpannableString rejects. For "Pay (10)", the red span covers indices 4 to 8.
		int startIndex = text.indexOf("(");
		Spannable sumSpan = new SpannableString(text);

		int endIndex = text.length();

		// Everything from the opening bracket to the end is shown in red
		sumSpan.setSpan(new ForegroundColorSpan(Color.RED),
				startIndex,
				endIndex,
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		button.setText(sumSpan);

	}
}
