/*
 * Drives slip printing for a finished card operation. process prints the transaction through a
 * TransactionHandler while a session is active and otherwise closes. For the operation kind with
 * ordinal 2 and a matching command id, the slip prints directly, or for a cashier only after a
 * confirmation dialog shown on the UI thread. Other kinds go straight to the success handler.
 * printSlip consults isRepeatable to choose between a further fiscal print task and reporting
 * success.
 */
package ixrarex.payment;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public class PrintReceiptFullStrategy extends BaseTaskListener {

	public final Supplier2<ActivityContext> activity;
	public final TransactionHandler printHelper;

	public final ReceiptBuilder slipCommand;

	public PrintReceiptFullStrategy(ReceiptBuilder slipCommand,
									SlipBuilder slipBuilder,
									Supplier2<ActivityContext> activity,
									FiscalPrinterPresenter printContext,
									BaseHandler options) {
		super(printContext, options);
		this.activity = activity;
		this.slipCommand = slipCommand;

		this.printHelper = new TransactionHandler(printContext, this, slipBuilder);
	}

	public final ActivityContext getActivity() {
		return activity.get();
	}

	public final TransactionData5 getReceiptTemplate() {
		return getActivity().getSessionApp().sessionManager;
	}

	@Override
	public void process(TransactionData5 data) {
		Log2.debug("print");
		try {
			if (DialogUtils.hasActiveSession(getActivity().getSessionApp()))
				printHelper.print(data, getActivity().getSessionApp().getAppConfig());
			else
				baseHandler.onClose.run();
		} catch (CardOperationException e) {
			// Retry is offered only when isRepeatable() allows it.
			Log2.error(e);
			baseHandler.onError(OperationKind2.TEMPLATE_PRINT,
					getActivity().getString(R.string.card_transaction_flow_controller_dialog_slip_bad_template),
					isRepeatable());
		}
	}

	@Override
	public void onSuccess(OperationKind2 operationType, String uniqueNumber) {
		switch (operationType.ordinal()) {
			case 2: {
				Objects.requireNonNull(printHelper);
				// A null or mismatched id is only logged, so no success is reported from this
				// call.
				if (!(uniqueNumber != null && Objects.equals(printHelper.command.id, uniqueNumber)))
					Log2.info("Incorrect command Id on slip check printing");
				else if (printHelper.command.role == OperatorRole.CASHIER) {
					// a cashier has to confirm the slip before it is printed
					ActivityContext host = getActivity();
					ConfirmDialog dialog = new ConfirmDialog(host,
							new ReportRunnable3(this),
							() -> printSlip(operationType, uniqueNumber));
					host.runOnUiThread(new UiRunnable(dialog));
				} else {
					printSlip(operationType, uniqueNumber);
				}
				break;
			}
			default:
				baseHandler.handleSuccess(operationType, null);
				break;
		}
	}

	@Override
	public boolean isRepeatable() {
		ActivityContext host = getActivity();
		TransactionData5 data = getReceiptTemplate();
		// Example: with the feature on and cashbox false this is true; with cashbox true it also
		// needs fiscalPrintAllowed; a null template gives false.
		return DialogUtils.isFeatureEnabled(host.getSessionApp()) && (data != null && (!data.cashbox || data.fiscalPrintAllowed));
	}

	@Override
	public void onPrinterError(FiscalStatus status) {
		Log2.info("onStatusFiscalModule in a wrong place");
	}

	public final void printSlip(final OperationKind2 operationType, String uniqueId) {
		int ordinal = printHelper.command.role.ordinal();
		// Only the roles with ordinals 0 and 1 can print here; any other role throws.
		if (ordinal != 0 && ordinal != 1) {
			throw new IllegalArgumentException("Impossible printing type on PrintReceiptFullStrategy");
		} else if (isRepeatable()) {
			baseTransactionPresenter.printWithType(operationType,
					new FiscalTransactionTask(this));
		} else {
			baseHandler.handleSuccess(operationType, uniqueId);
		}
	}
}
