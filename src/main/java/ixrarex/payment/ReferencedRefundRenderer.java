package ixrarex.payment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Details of a refund made against an earlier operation: the refund colour, and the refund mark
 * once it is done.
 */
public class ReferencedRefundRenderer extends SaleRenderer {

    public ReferencedRefundRenderer(AppBase app) {
        super(app);
    }

    @Override
    public void bindAmountText(DeviceState details, Context context, TextView amountText, ImageView typeIcon) {
        boolean active = PaymentUtils.isActive(details);
        amountText.setText(DialogUtils.getOperationDescription(DialogUtils.findEnumByCodeOrDefault(details.typeCode, TransactionType2.class), active));
        amountText.setTextColor(context.getResources().getColor(R.color.refundColor));
        if (!active) {
            typeIcon.setImageResource(R.drawable.refund);
        }
    }
}
