/*
 * Handles the click that submits a correction receipt from CorrectionFragment. When every required
 * field is filled, it parses the date and scales the entered amount. It gathers the fragment's
 * correction fields and fixed fiscal device and merchant values into a CorrectionData. It then
 * starts a CORRECTION_CHECK print run on a PrintPresenter tied to the session's core client.
 * Otherwise it shows a bottom error dialog.
 */
package ixrarex.payment;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;

import ru.fenvavo.softpos.alfaru.R;

public final class PaymentCheckClickListener implements View.OnClickListener {
	public final CorrectionFragment screen;

	public PaymentCheckClickListener(final CorrectionFragment screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		boolean condition = this.isInputComplete();
		if (condition) {
			// The presenter gets the session's core client and a supplier that asks the fragment
			// for its correction host each time it is called.
			final PrintPresenter presenter = new PrintPresenter(
				((ActivityContext) this.screen.getActivity()).getSessionApp().coreClient,
				() -> this.screen.getCorrectionHost()
			);
			CorrectionData response = null;

			try {
				final Calendar curDate = Calendar.getInstance();
				// The date view's text is parsed with the fragment's own dateFormat; on a
				// ParseException the error is logged, the rest of the builder is skipped and
				// response stays null.
				curDate.setTime(this.screen.dateFormat.parse(this.screen.dateView.getText().toString()));

				final AmountHolder amountHolder = this.screen.toolbarHost.getSessionApp().notifier.result;
				// The typed value is parsed as a whole number and passed to
				// DialogUtils.roundToScale with the session amount's scale before it becomes the
				// limits amount.
				final long amount = DialogUtils.roundToScale(Long.parseLong(this.screen.amountEdit.getText().toString()), amountHolder.scale);
				final AmountValue.Builder limitsBuilder = new AmountValue.Builder();
				// The currency comes from the session's numeric currency code.
				limitsBuilder.currency = CurrencyCode2.fromNumericCode(amountHolder.currencyCode);
				limitsBuilder.amount = amount;
				final AmountValue limits = new AmountValue(limitsBuilder, null);

				final CorrectionData.Builder responseBuilder = new CorrectionData.Builder();
				responseBuilder.operatorName = this.screen.correctionData.third;
				responseBuilder.printReceipt = this.screen.isReceiptPrinted;
				responseBuilder.correctionReason = this.screen.correctionData.second;
				responseBuilder.limits = limits;
				responseBuilder.date = curDate;
				// An empty description yields null from getComment, so the builder's comment is
				// then left as it was.
				final String comment = this.getComment();
				if (comment != null) {
					responseBuilder.comment = comment;
				}
				responseBuilder.correctionNumber = this.screen.numberEdit.getText().toString();
				responseBuilder.extraInfo = this.screen.correctionData.fourth;
				// The tax rate is the first correction field, which isInputComplete requires to be
				// non-null.
				responseBuilder.taxRate = this.screen.correctionData.first;

				// The device and merchant fields below are fixed literals; only the factory number
				// comes from the device, via Build.SERIAL.
				final FiscalStubData deviceBuilder = new FiscalStubData();
				deviceBuilder.registerNumberKKT = "0000000009049333";
				deviceBuilder.factoryNumberKKT = Build.SERIAL;
				deviceBuilder.formOfTaxation = "ОСН";
				deviceBuilder.shiftNumber = "01";
				deviceBuilder.fiscalMemoryNumber = "9999078900003063";
				deviceBuilder.fiscalSign = "32323933373534383633";

				final Config2.Builder configBuilder = new Config2.Builder();
				configBuilder.hint = "Example Street 1, Example City";
				configBuilder.tag = "1732056";
				configBuilder.extra = "123456489123";
				configBuilder.label = "Example Company";
				deviceBuilder.merchantData = configBuilder.build();
				deviceBuilder.terminalNumber = "12345600";
				responseBuilder.deviceInfo = deviceBuilder;

				response = new CorrectionData(responseBuilder, null);
			} catch (final ParseException exception) {
				Log2.error(exception);
			}

			// The operation kind is set and the print run started (the core reset, as the X report's
			// click does) before the task runs. ReportTask wraps CardReaderInitTask, which carries
			// the built response.
			final OperationKind2 kind = OperationKind2.CORRECTION_CHECK;
			presenter.operationKind = kind;
			presenter.callback.onStarted();
			presenter.requireBluetoothEnabled(new ReportTask(presenter, kind, new CardReaderInitTask(presenter, response)));
		} else {
			final ActivityContext activity = (ActivityContext) this.screen.getActivity();
			// The dialog is cancelable, anchored to the bottom, and uses the custom error layout
			// and the dialog background color.
			final DialogPlus dialog = new DialogPlusBuilder(activity)
				.setContentHolder(new ViewHolder(R.layout.custom_error_dialog2))
				.setCancelable(true)
				.setGravity(Gravity.BOTTOM)
				.setContentBackgroundResource(R.color.dialogBackgroundColor)
				.create();

			final Button acceptButton = (Button) dialog.findViewById(R.id.custom_dialog_accept_button);
			final TextView cancelButton = (TextView) dialog.findViewById(R.id.revertButton);
			final TextView titleView = (TextView) dialog.findViewById(R.id.custom_dialog_title);
			final TextView contentView = (TextView) dialog.findViewById(R.id.custom_dialog_content);
			titleView.setText(R.string.error_main);
			contentView.setText(R.string.fragment_settings_correction_receipt_empty_data_dialog_content);
			acceptButton.setText(R.string._continue);
			cancelButton.setText(R.string.on_exit_cancel_text);
			// Each button gets its own DialogCloseListener on the same dialog.
			acceptButton.setOnClickListener(new DialogCloseListener(dialog));
			cancelButton.setOnClickListener(new DialogCloseListener(dialog));
			DialogUtils.setupHelpButton(dialog, activity);
			// Showing is posted with runOnUiThread, so the dialog opens on the UI thread.
			activity.runOnUiThread(new ShowDialogTask(activity, dialog));
		}
	}

	/**
	 * Every text field must be non-empty and the first three correction fields non-null. The
	 * fourth may be null only when taxSystems has at most one entry: length 1 with fourth null
	 * passes, and length 2 with fourth null fails.
	 */
	private boolean isInputComplete() {
		return this.screen.amountEdit.getText().length() != 0
			&& this.screen.dateView.getText().length() != 0
			&& this.screen.numberEdit.getText().length() != 0
			&& (this.screen.correctionData.first != null
			&& this.screen.correctionData.third != null
			&& this.screen.correctionData.second != null)
			&& (this.screen.correctionData.fourth != null || this.screen.taxSystems.length <= 1);
	}

	private String getComment() {
		final String text = this.screen.descriptionEdit.getText().toString();
		// The text is compared against the empty string, so an untouched description becomes null.
		if (text == null || text.equals("")) {
			return null;
		} else {
			return text;
		}
	}

}
