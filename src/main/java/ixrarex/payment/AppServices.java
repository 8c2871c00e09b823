/*
 * Hands out the Android Context and the shared NetworkClient, logger, ConfigStore and ThreadUtils
 * instances.
 */
package ixrarex.payment;

import android.content.Context;

public interface AppServices {
    Context getContext();

    NetworkClient getNetworkClient();

    MarkerInterface getLogger();

    ConfigStore getConfigStore();

    ThreadUtils getStorage();
}
