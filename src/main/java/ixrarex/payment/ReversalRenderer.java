package ixrarex.payment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Details of a reversal: drawn as the sale it cancels, with the cancel mark once it is done.
 */
public class ReversalRenderer extends SaleRenderer {

    public ReversalRenderer(AppBase app) {
        super(app);
    }

    @Override
    public void bindAmountText(DeviceState details, Context context, TextView amountText, ImageView typeIcon) {
        boolean active = PaymentUtils.isActive(details);
        amountText.setText(DialogUtils.getOperationDescription(DialogUtils.findEnumByCodeOrDefault(details.typeCode, TransactionType2.class), active));
        amountText.setTextColor(context.getResources().getColor(R.color.paymentColor));
        if (!active) {
            typeIcon.setImageResource(R.drawable.cancel);
        }
    }
}
