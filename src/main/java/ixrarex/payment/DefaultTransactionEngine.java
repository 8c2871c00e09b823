package ixrarex.payment;

import android.location.LocationManager;

/**
 * The SDK core's transaction engine: the terminal's data the strategies work on, the location
 * source a transaction is registered with, and the transaction running now.
 */
public class DefaultTransactionEngine implements TransactionEngine {

    public final ModuleRegistry modules;
    public final LocationManager locationManager;
    public final ActiveTransaction activeTransaction = new ActiveTransaction();

    public DefaultTransactionEngine(ModuleRegistry modules, LocationManager locationManager) {
        this.modules = modules;
        this.locationManager = locationManager;
    }
}
