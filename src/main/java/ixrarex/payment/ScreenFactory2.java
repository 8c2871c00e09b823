/*
 * Maps a terminal operation to the TaskAction that carries it out for an external-application
 * request. Each branch casts the request's payload to the type its action's constructor expects. A
 * single case also consults the app config to choose between two actions for the same payload.
 */
package ixrarex.payment;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ScreenFactory2
{

	public final TaskAction createScreen(ExternalApplicationActivity activity, TerminalOperation operation, OperationRequest<? extends OperationPayload> request, final ActionCallback callback)
	{
		// A null operation yields null, as does any value with no case below.
		if(operation == null)
		{
			return null;
		}
		// Cases count from 1, so the first enum constant (ordinal 0) lands on case 1 and gets the
		// exit action. Each cast must match the payload type the request carries, or a
		// ClassCastException is thrown.
		switch(operation.ordinal() + 1)
		{
		case 1:
			return new ExternalApplicationExitAction(activity);
		case 2:
			return new PaymentStarter2((OperationData) request.getOperationData(), activity, callback);
		case 3:
			return new ExternalPaymentLauncher((OperationData) request.getOperationData(), activity, callback);
		case 4:
			return new RefundFlow((TransactionInfo7) request.getOperationData(), callback, activity);
		case 5:
			return new ExternalAppPaymentAction((TransactionInfo7) request.getOperationData(), activity, callback);
		case 6:
			// Decided per call from the app config. With alternativeFlow true the
			// ParentTransactionHolder payload goes to ExternalAppStep; otherwise it goes to the
			// card-read action.
			if(activity.getSessionApp().getAppConfig().alternativeFlow)
			{
				return new ExternalAppStep((ParentTransactionHolder) request.getOperationData(), activity, callback);
			}
			else
			{
				return new ExternalAppCardReadAction((ParentTransactionHolder) request.getOperationData(), activity, callback);
			}
		case 8:
			return new PaymentProcessTask((SearchQuery) request.getOperationData(), callback, activity);
		case 9:
			return new ExternalAppPresenter(callback, activity, (ReceiptSettings) request.getOperationData());
		case 10:
			return new CallbackOnlyAction(callback, activity);
		case 11:
			return new ShortReportPresenter(callback, activity, (ReceiptPrintSettings) request.getOperationData());
		// Reached for ordinal 6, which computes to 7, and for any ordinal past 10.
		default:
			return null;
		}
	}

}
