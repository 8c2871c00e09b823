/*
 * List of Android permission names to request: fine location and phone state always, and external
 * storage writing too when the host's storage setting is enabled.
 */
package ixrarex.payment;

import android.Manifest;

import java.util.ArrayList;

import app.ixrarex.payment.PermissionRequester;

public class PermissionList extends ArrayList<String> {

    public final PermissionRequester settings;

    public PermissionList(PermissionRequester settings) {

        super();

        this.settings = settings;

        add(Manifest.permission.ACCESS_FINE_LOCATION);
        add(Manifest.permission.READ_PHONE_STATE);

        // The setting is checked only once, at construction, so later changes to it don't alter
        // the list.
        if(settings.host.getSettings().getStorage().enabled) {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


}
