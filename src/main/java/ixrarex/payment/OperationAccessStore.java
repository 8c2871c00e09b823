package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * The operation access configurations received this session (GetOperationAccess), by operation
 * key; a later answer for the same key replaces the earlier one.
 */
public class OperationAccessStore {
    public static OperationAccessStore instance;

    public final Map<String, PaymentConfig> accessByKey = new HashMap<>();

    public static synchronized OperationAccessStore getInstance() {
        if (instance == null) {
            instance = new OperationAccessStore();
        }
        return instance;
    }

    /** The configuration saved for the key, or null when none was received. */
    public PaymentConfig find(String key) {
        return accessByKey.get(key);
    }
}
