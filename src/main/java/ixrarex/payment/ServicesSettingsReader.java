package ixrarex.payment;

import android.content.Context;

/**
 * The context whose content resolver ProviderLookupTask reads the services settings through.
 */
public final class ServicesSettingsReader {
    public final Context context;

    public ServicesSettingsReader(Context context) {
        this.context = context;
    }
}
