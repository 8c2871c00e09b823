package ixrarex.payment;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

public final class AppContextHolder {
    /**
     * The running application, set when the payment core is started.
     */
    public static Application application;

    public final Context appContext;
    /** The application context under the name ExternalAppStarter2 reads it by. */
    public final Context context;
    /** Gives the application context kept here. */
    public final Supplier2<Context> contextProvider;

    /** A holder of the running application. */
    public static AppContextHolder getInstance() {
        return new AppContextHolder(application);
    }

    public AppContextHolder(Context context) {
        // Keeps the application context rather than the given one, and rejects null.
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext, "null reference");
        this.appContext = applicationContext;
        this.context = applicationContext;
        this.contextProvider = () -> applicationContext;
    }
}
