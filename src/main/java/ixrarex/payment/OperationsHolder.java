package ixrarex.payment;

import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;

/**
 * The operations the terminal may run: the rights its configuration grants (setRights), and, for
 * the start (AppBase.initialize), the outcome of starting the SDK core, which ends in onFinish.
 */
public class OperationsHolder implements ThrowingConsumer<Throwable> {

    public final AppBase app;

    public final Action3 onFinish;

    /** The outcome of the start; null until it is known. */
    public volatile InitStatus result;

    /** Allowed operations by where the rights come from; guarded by this holder. */
    public final Map<RightsSource, Map<TransactionType5, Boolean>> rights = new EnumMap<>(RightsSource.class);

    public OperationsHolder() {
        this(null, null);
    }

    public OperationsHolder(AppBase app, Action3 onFinish) {
        this.app = app;
        this.onFinish = onFinish;
    }

    public void setRights(Map<TransactionType5, Boolean> flags, RightsSource source) {
        rights.put(source, new EnumMap<>(flags));
    }

    /** setRights under the holder's lock, as a connection test reports its rights (ResponseHandler2). */
    public synchronized void report(Map<TransactionType5, Boolean> flags, RightsSource source) {
        setRights(flags, source);
    }

    /** Whether some source of rights allows the operation; one that none names is not allowed. */
    public synchronized boolean isOperationEnabled(TransactionType5 operation) {
        for (Map<TransactionType5, Boolean> flags : rights.values()) {
            if (Boolean.TRUE.equals(flags.get(operation))) {
                return true;
            }
        }
        return false;
    }

    /** isOperationEnabled under the name the report filter calls. */
    public boolean isEnabled(TransactionType5 operation) {
        return isOperationEnabled(operation);
    }

    /**
     * The start has ended, well or not: onFinish runs on the main thread either way, and the app
     * reads the core's state (coreClient.status.isReady()) to go on.
     */
    public void onResult(InitStatus status) {
        result = status;
        Log2.info("SDK start finished: %s", status);
        if (onFinish == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFinish.execute();
            }
        });
    }

    /** A failed step of the start. */
    @Override
    public void accept(Throwable error) {
        Log2.error(error);
        onResult(InitStatus.INITIALIZATION_FAIL);
    }
}
