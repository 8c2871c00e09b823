/*
 * Shows a long toast in the given context with the application-in-background string from the app's
 * own resources.
 */
package ixrarex.payment;

import android.content.Context;
import android.widget.Toast;

import ru.fenvavo.softpos.alfaru.R;

public class ToastNotifier implements BackgroundNotifier {

    @Override
    public void showAppInBackgroundToast(Context context) {
        Toast.makeText(context, R.string.application_in_background, Toast.LENGTH_LONG).show();
    }
}
