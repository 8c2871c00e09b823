package ixrarex.payment;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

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
     * Starts taking fixes from the network provider, delivered on the main thread; without the
     * location permission no fix is kept.
     */
    public void start() {
        try {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, this,
                    Looper.getMainLooper());
        } catch (SecurityException ignored) {
        }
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
