/*
 * Builds the bottom-aligned refund dialog and routes a confirmed refund by payment type.
 * createRefundDialog fills the amount field, uses two availability checks to decide whether it can
 * be edited, and wires RefundClickListener to the refund button. routeRefund takes the chosen
 * amount and either opens CardTransactionFlowActivity or attaches a type-specific dismiss listener
 * and dismisses the dialog.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.softpos.alfaru.R;

public class RefundDialogFactory {

    @SuppressLint("SetTextI18n")
    public static Dialog createRefundDialog(ActivityContext activity,
                                            final DeviceState refundInfo,
                                            final PaymentType2 moneyType,
                                            final List<TransactionRequest3> goodsData) {
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_refund_dialog);
        dialog.setCancelable(true);

        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a
        // full-width panel at the bottom edge of the screen.
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = w.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(params);

        TextView cancelDialogButton = dialog.findViewById(R.id.closeDialogButton);
        Button refundButton = dialog.findViewById(R.id.refundButton);
        EditText refundAmountEditText = dialog.findViewById(R.id.refundAmountEditText);

        // The currency's AmountHolder supplies the label shown in the prompt and the scale passed
        // to the watcher and the formatter.
        final AmountHolder amountHolder = ((AppBase) activity.getApplication()).notifier.findResult(refundInfo.currency);

        final Typeface customTypeface = Typefaces.getTypeface(activity);

        // A custom amount, when present, takes precedence over the default amount.
        long refundAmount = refundInfo.customAmount == null
                ? refundInfo.defaultAmount
                : refundInfo.customAmount;

        final AppBase appSession = activity.getSessionApp();

        final boolean originalRefundAvailable;
        // Despite the names, the first check asks about ORIGINAL_REFUND and the second about
        // PARTIAL_REFUND, and originalRefundAvailable is simply the first result.
        final boolean isPartialRefundAvailableForUser = PaymentUtils
                .isAvailable(appSession, refundInfo.paymentMethod, TransactionType2.ORIGINAL_REFUND);
        final boolean isPartialRefundAvailableInKernels = PaymentUtils
                .isAvailable(appSession, refundInfo.paymentMethod, TransactionType2.PARTIAL_REFUND);
        originalRefundAvailable = isPartialRefundAvailableForUser;

        final boolean isAnyRefundAvailable = isPartialRefundAvailableInKernels || originalRefundAvailable;

        final TextView dialogContent = dialog.findViewById(R.id.custom_dialog_content);
        dialogContent.setTypeface(customTypeface);

        // When neither refund type is available the field is disabled and only a fixed message is
        // shown. Otherwise the prompt ends with the currency label and a colon.
        if (!isAnyRefundAvailable) {

            dialogContent.setText(R.string.partial_refund_messeges);
            refundAmountEditText.setEnabled(false);
        } else {
            String summationText = activity.getResources().getString(R.string.custom_refund_dialog_input_refund_summation);
            dialogContent.setText(summationText + " " + amountHolder.label + ':');
            refundAmountEditText.setEnabled(true);
        }

        ConfigProvider5 configProvider = activity.getSessionApp().coreClient.getProvider();
        AmountInputMode inputMode = configProvider.getSettings().amountInputType;

        // The watcher's default is the app config refund amount when original refund is available,
        // and otherwise the same amount that is put in the field.
        long defaultAmount = isPartialRefundAvailableForUser ? activity.getSessionApp().getAppConfig().refundAmount : refundAmount;
        // The watcher is attached before setText, so it also sees the initial amount written
        // below.
        refundAmountEditText.addTextChangedListener(
                new AmountTextWatcher(
                        refundAmountEditText,
                        new ButtonHolder2(refundButton),
                        inputMode,
                        defaultAmount,
                        amountHolder.scale,
                        "."));

        refundAmountEditText.setText(
                DialogUtils.formatAmount(
                        Long.valueOf(refundAmount),
                        amountHolder.scale,
                        '.'
                )
        );

        refundAmountEditText.clearFocus();

        final LinearLayout dialogTitleLayout = dialog.findViewById(R.id.custom_dialog_title_container);
        // A zero-width EditText with no visible cursor is added to the title row, so the dialog
        // has another focusable field outside the amount input. With the soft input mode set
        // below, the keyboard stays hidden when the dialog opens.
        final EditText tempEditText = new EditText(dialogTitleLayout
                .getContext());
        tempEditText.setVisibility(View.VISIBLE);
        tempEditText.setCursorVisible(false);
        dialogTitleLayout.addView(tempEditText);
        ViewGroup.LayoutParams layoutParams = tempEditText.getLayoutParams();
        layoutParams.width = 0;
        tempEditText.setLayoutParams(layoutParams);
        tempEditText.clearFocus();

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        refundAmountEditText.setCursorVisible(false);
        // The amount starts in the empty-amount colour, and AmountFocusListener handles the field
        // when its focus changes.
        refundAmountEditText.setTextColor(activity.getResources()
                .getColor(R.color.amountEmptyColor));

        refundAmountEditText.setOnFocusChangeListener(
                new AmountFocusListener(refundAmountEditText, amountHolder, activity)
        );

        cancelDialogButton.setOnClickListener(new ClickWrapper(new DialogDismissListener7(dialog)));
        // Both buttons are wrapped in ClickWrapper. The refund listener gets
        // originalRefundAvailable, not the combined availability.
        refundButton.setOnClickListener(new ClickWrapper(new RefundClickListener(refundAmountEditText,
                refundInfo,
                activity,
                originalRefundAvailable,
                moneyType,
                dialog,
                goodsData)));
        return dialog;
    }

    /**
     * Dispatches on the moneyType ordinal. Ordinal 1 opens the card flow, and ordinals 2, 4, 6 and
     * 7 run their work in a dismiss listener. Any other ordinal throws IllegalArgumentException.
     * Reordering the PaymentType2 constants changes the routing.
     */
    public static void routeRefund(ActivityContext activity,
                                    final long amount,
                                    final List<TransactionRequest3> goodsData,
                                    final PaymentType2 moneyType,
                                    Dialog dialog, DeviceState refundInfo) {
        switch (moneyType.ordinal()) {
            case 1: {
                // The dialog is dismissed before the activity starts, so this branch needs no
                // dismiss listener.
                dialog.dismiss();

                final Intent intent = new Intent(activity,
                        CardTransactionFlowActivity.class);

                intent.putExtra("Amount", amount);
                intent.putExtra("TransactionType", TransactionType2.REFUND);
                intent.putExtra("Transaction", refundInfo);

                // Goods are copied into an ArrayList, which Intent.putExtra accepts as
                // Serializable. With null goods the extra is omitted.
                if (goodsData != null) {
                    intent.putExtra("GoodsData", new ArrayList<>(goodsData));
                }

                activity.openActivity(intent);
                break;
            }

            case 2: {
                final DialogInterface.OnDismissListener cashListener = new TransactionDismissListener(
                        amount,
                        goodsData,
                        activity,
                        refundInfo
                );
                // The listener is set before dismiss so that this same dismiss triggers it;
                // calling dismiss first would skip the refund work.
                dialog.setOnDismissListener(cashListener);
                dialog.dismiss();
                break;
            }

            case 4: {
                final DialogInterface.OnDismissListener creditListener = new CompletionDismissListener(
                        amount,
                        goodsData,
                        activity,
                        refundInfo
                );
                dialog.setOnDismissListener(creditListener);
                dialog.dismiss();
                break;
            }

            // Ordinals 6 and 7 do not pass goodsData to their listeners.
            case 6: {
                final DialogInterface.OnDismissListener reportListener = new ReportDismissListener(
                        amount,
                        activity,
                        refundInfo
                );
                dialog.setOnDismissListener(reportListener);
                dialog.dismiss();
                break;
            }

            case 7: {
                final DialogInterface.OnDismissListener otherListener = new OtherMoneyDismissListener(
                        amount,
                        activity,
                        refundInfo
                );
                dialog.setOnDismissListener(otherListener);
                dialog.dismiss();
                break;
            }

            default:
                throw new IllegalArgumentException("Unknown transaction money type!");
        }
    }
}
