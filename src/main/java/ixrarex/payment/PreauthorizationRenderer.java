package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Details of a preauthorization: drawn as a sale, and its authorization code, which completing
 * it needs, takes the reference row when the operation has one.
 */
public class PreauthorizationRenderer extends SaleRenderer {

    public PreauthorizationRenderer(AppBase app) {
        super(app);
    }

    @Override
    public void bindDetails(DeviceState details, Context context, TextView authCodeText, TextView timeText,
                            TextView dateText, TextView rrnTitle, TextView operationDateTitle) {
        super.bindDetails(details, context, authCodeText, timeText, dateText, rrnTitle, operationDateTitle);
        if (details.authCode != null && !details.authCode.equals("")) {
            rrnTitle.setVisibility(View.VISIBLE);
            authCodeText.setText(details.authCode);
        }
    }
}
