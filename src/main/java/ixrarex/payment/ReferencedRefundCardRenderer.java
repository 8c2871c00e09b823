package ixrarex.payment;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A referenced refund to a card: the card is drawn instead of the icon row.
 */
public class ReferencedRefundCardRenderer extends ReferencedRefundRenderer {

    public ReferencedRefundCardRenderer(AppBase app) {
        super(app);
    }

    @Override
    public void addReceiveViews(DeviceState details, Context context, RelativeLayout dataHolder) {
        addCardView(details, context, dataHolder);
    }
}
