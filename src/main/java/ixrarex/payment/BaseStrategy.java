package ixrarex.payment;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import ru.fenvavo.softpos.alfaru.R;

/**
 * How the transaction details screen shows one kind of operation. TransactionDetailsFragment picks
 * a strategy by payment kind and operation type and calls it in a fixed order: status, details,
 * receive views, actions, then the order section or bindWithoutOrder.
 */
public abstract class BaseStrategy {

    public final AppBase app;

    /**
     * The goods of the shown operation, handed to the refund dialog; null when they are unknown.
     */
    public List<TransactionRequest3> receipts;

    /**
     * Set by the fragment before addOrderViews or bindWithoutOrder runs.
     */
    public boolean hasOrderData;

    /**
     * Whether a load of the shown operation's goods has started and whether it has ended; while
     * one runs, the cash refund dialog waits (LoadingGoodsTask).
     */
    public boolean loadingStarted;
    public boolean loadingFinished;

    public BaseStrategy(AppBase app) {
        this.app = app;
    }

    public abstract void bindAmountText(DeviceState details, Context context, TextView amountText, ImageView typeIcon);

    public abstract void addReceiveViews(DeviceState details, Context context, RelativeLayout dataHolder);

    public abstract void addActions(DeviceState details, BaseToolbarActivity activity, TransactionDetailsFragment fragment, LinearLayout actionsHolder);

    public abstract void addOrderViews(DeviceState details, ActivityContext activity, LinearLayout orderHolder, View separator);

    public boolean hasOrder(DeviceState details) {
        return details.saleInfo != null && details.saleInfo.orderAvailable;
    }

    /**
     * Fills the RRN, time and date of the operation. A row whose value is missing is hidden with
     * its title; subclasses may show the RRN row again for their own value.
     */
    public void bindDetails(DeviceState details, Context context, TextView authCodeText, TextView timeText,
                            TextView dateText, TextView rrnTitle, TextView operationDateTitle) {
        boolean hasRrn = details.rrn != null && !details.rrn.equals("");
        authCodeText.setText(hasRrn ? details.rrn : "");
        rrnTitle.setVisibility(hasRrn ? View.VISIBLE : View.GONE);

        if (details.date != null) {
            timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(details.date));
            dateText.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(details.date));
            operationDateTitle.setVisibility(View.VISIBLE);
        } else {
            timeText.setText("");
            dateText.setText("");
            operationDateTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the operation's receipt again (ResendCheckActivity).
     */
    public View createPrimaryAction(DeviceState details, BaseToolbarActivity activity, TransactionDetailsFragment fragment) {
        Button button = createActionButton(activity, R.string.receipt_sending_title);
        button.setOnClickListener(new ClickWrapper(new ResendCheckClickListener(fragment, activity, details)));
        return button;
    }

    /**
     * Shows the operation's receipt as the server sent it.
     */
    public View createSecondaryAction(final DeviceState details, final BaseToolbarActivity activity, TransactionDetailsFragment fragment) {
        Button button = createActionButton(activity, R.string.transaction_printer_title);
        button.setOnClickListener(new ClickWrapper(new ShowDetailsClickListener(fragment, activity, details)));
        return button;
    }

    /**
     * The merchant and terminal lines that every operation shows; a missing value gives no line.
     */
    public View createCommonAction(DeviceState details, BaseToolbarActivity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addLine(layout, activity, details.merchantName);
        addLine(layout, activity, details.externalTerminalId != null ? details.externalTerminalId
                : details.terminalId != null ? String.valueOf(details.terminalId) : null);
        return layout;
    }

    /**
     * A refund needs the operation to be refundable and the original refund to be allowed.
     */
    public boolean isRefundAvailable(DeviceState details) {
        return Boolean.TRUE.equals(details.refundable) && isOriginalRefundAllowed(details);
    }

    public boolean isCancelAvailable(DeviceState details) {
        return Boolean.TRUE.equals(details.reversible);
    }

    public boolean isOriginalRefundAllowed(DeviceState details) {
        return true;
    }

    public boolean isSlipSupported(DeviceState details) {
        return details.slipSupported;
    }

    /**
     * An operation that is still active can't be cancelled yet, so its cancel button is disabled.
     */
    public void bindCancelButton(DeviceState details, TransactionDetailsFragment fragment, Button cancelButton) {
        cancelButton.setEnabled(!PaymentUtils.isActive(details));
    }

    /**
     * Adds the order's id, number and description, one line each, and shows the separator above
     * them. Missing values give no line.
     */
    public void addOrderData(DeviceState details, ActivityContext activity, LinearLayout orderHolder, View separator,
                             String orderId, String orderNumber, String orderDescription) {
        addLine(orderHolder, activity, orderId);
        addLine(orderHolder, activity, orderNumber);
        addLine(orderHolder, activity, orderDescription);
        if (separator != null) {
            separator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without order data the separator that would stand above the order section is hidden.
     */
    public void bindWithoutOrder(ActivityContext activity, DeviceState details, View separator) {
        if (separator != null) {
            separator.setVisibility(View.GONE);
        }
    }

    public final Button createActionButton(Context context, int textRes) {
        Button button = new Button(new ContextThemeWrapper(context, R.style.Transaction_RefundButtonStyle), null,
                R.style.Transaction_RefundButtonStyle);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        button.setLayoutParams(params);
        button.setText(textRes);
        return button;
    }

    public final void addLine(LinearLayout layout, Context context, String value) {
        if (value == null || value.equals("")) {
            return;
        }
        TextView line = new TextView(context);
        line.setText(value);
        line.setTextColor(context.getResources().getColor(R.color.paymentColor));
        layout.addView(line);
    }
}
