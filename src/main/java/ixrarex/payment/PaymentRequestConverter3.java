/*
 * Converts a ConfigSnapshot into SwipeSettings. It copies code, description and label, copies
 * autoRetry, derives accessAllowed and pinRequired from the pin policy, and stamps the shared
 * server time.
 */
package ixrarex.payment;

import java.util.Date;

public class PaymentRequestConverter3 extends NullSafeConverter {
    @Override
    public Object convert(Object paymentSettings) {
        ConfigSnapshot settings = (ConfigSnapshot) paymentSettings;

        SwipeSettings.Builder builder = new SwipeSettings.Builder();
        TransactionParams3 operationSettings = settings.pinPolicy;

        // accessAllowed is true only when the response is exactly ALLOWED; any other value,
        // including null, gives false.
        builder.accessAllowed = operationSettings.response == AccessStatus.ALLOWED;
        builder.code = settings.code;
        builder.description = settings.description;
        builder.label = settings.label;
        builder.autoRetry = operationSettings.autoRetry;
        builder.pinRequired = operationSettings.request == CardSource.PIN;
        Date serverDate;
        // The server time is read under ServerTimeHolder's lock so that the read is synchronized
        // with code that uses the same lock.
        synchronized (ServerTimeHolder.getLock()) {
            serverDate = ServerTimeHolder.serverTime;
        }
        builder.serverDate = serverDate;
        return new SwipeSettings(builder, null);
    }
}
