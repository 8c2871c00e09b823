package ixrarex.payment;

import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Listens for location updates while a transaction is registered, keeping the last fix.
 * The tasks stop it once registration is done.
 */
public class LocationHelper implements LocationListener {
    public final LocationManager locationManager;
    /** The last fix received, or null. */
    public android.location.Location lastLocation;

    public LocationHelper(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        this.lastLocation = location;
    }

    /**
     * Forgets the fix kept so far, so that it is not carried into the next transaction.
     */
    public void flush() {
        this.lastLocation = null;
    }

    /**
     * Unregisters from the location manager; a revoked permission leaves nothing to unregister.
     */
    public void stopUpdates() {
        try {
            locationManager.removeUpdates(this);
        } catch (SecurityException ignored) {
        }
    }
}
