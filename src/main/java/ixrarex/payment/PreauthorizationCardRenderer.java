package ixrarex.payment;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A preauthorization on a card: the card is drawn instead of the icon row.
 */
public class PreauthorizationCardRenderer extends PreauthorizationRenderer {

    public PreauthorizationCardRenderer(AppBase app) {
        super(app);
    }

    @Override
    public void addReceiveViews(DeviceState details, Context context, RelativeLayout dataHolder) {
        addCardView(details, context, dataHolder);
    }
}
