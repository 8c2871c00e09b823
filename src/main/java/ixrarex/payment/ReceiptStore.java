package ixrarex.payment;

import java.util.EnumMap;
import java.util.Map;

/**
 * The server's settings for each payment method; read and written under its lock.
 */
public class ReceiptStore {
    public final Map<PaymentMethod, ReceiptTypeConfig> configs = new EnumMap<>(PaymentMethod.class);

    public synchronized void put(PaymentMethod method, ReceiptTypeConfig config) {
        configs.put(method, config);
    }

    /** A method the server has not configured gets an empty config. */
    public synchronized ReceiptTypeConfig getConfig(PaymentMethod method) {
        ReceiptTypeConfig config = configs.get(method);
        return config != null ? config : ReceiptTypeConfig.empty();
    }
}
