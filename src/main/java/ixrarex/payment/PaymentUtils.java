/*
 * Static helpers that read DeviceState callbacks and decide which payment methods the app offers.
 * Availability layers its checks: isAvailable gates Alipay on app config, then isSupported
 * excludes UNKNOWN and QPS and asks the core client's status about the mapped PaymentMethod.
 */
package ixrarex.payment;

import android.util.Base64;

public class PaymentUtils {

    public static String extractPayload(DeviceState callback) {
        if (callback != null && (callback.encodedPayload != null || callback.payload != null)) {
            String payload = callback.payload;
            // A plain payload wins; otherwise the Base64 text is decoded and the bytes turned into
            // a String with the platform default charset.
            return payload == null ? new String(Base64.decode(callback.encodedPayload, Base64.DEFAULT)) : payload;
        } else {
            return null;
        }
    }

    public static AmountHolder createRequest(DeviceState callback, AppBase app) {
        // Unlike the other helpers, this one needs a non-null callback.
        return app.notifier.findResult(callback.currency);
    }

    public static TransactionType2 getCardInfo(DeviceState callback) {
        return DialogUtils.findEnumByCodeOrDefault(callback.typeCode, TransactionType2.class);
    }

    public static boolean hasPayload(DeviceState callback) {
        return callback != null && (callback.payload != null || callback.encodedPayload != null);
    }

    public static boolean isSupported(AppBase app, PaymentInstrumentType type, TransactionType2 line) {
        // An unready core means unsupported; the core reads its receipt configs under their lock.
        // UNKNOWN and QPS name no payment method and are never supported.
        if (type == PaymentInstrumentType.UNKNOWN || type == PaymentInstrumentType.QPS) {
            return false;
        }
        return app.coreClient.status.isAllowed(toPaymentType(type), line);
    }

    public static boolean isEnabled(AppBase app) {
        boolean remoteEnabled = app.coreClient.getProvider().getSettings().emailScreenOnOperations;
        // The email screen shows only when both the local feature flag and the remote
        // emailScreenOnOperations setting are true.
        boolean enabled = false;
        if (app.getAppConfig().featureEnabled) {
            enabled = remoteEnabled;
        }

        return enabled;
    }

    public static boolean isActive(DeviceState callback) {
        if (callback != null) {
            TransactionStatus2 status = callback.status;
            if (status != null) {
                int ordinal = status.ordinal();
                // Only ordinals 0 and 7 count as inactive; a null callback or status counts as
                // active.
                return ordinal != 0 && ordinal != 7;
            }
        }

        return true;
    }

    public static boolean isAvailable(AppBase app, PaymentInstrumentType type, TransactionType2 line) {
        // With Alipay disabled in config, ALIPAY is unavailable whatever the core says; other
        // types go straight to isSupported.
        return (app.getAppConfig().alipayEnabled || type != PaymentInstrumentType.ALIPAY) && isSupported(app, type, line);
    }

    public static PaymentMethod toPaymentType(PaymentInstrumentType type) {
        if (type == null) {
            return null;
        } else {
            // Mapping is by ordinal: ordinals 1 to 5 and 7 have methods, while 0, 6 and anything
            // past 7 throw.
            switch (type.ordinal()) {
                case 1:
                    return PaymentMethod.CARD;
                case 2:
                    return PaymentMethod.CASH;
                case 3:
                    return PaymentMethod.ALIPAY;
                case 4:
                    return PaymentMethod.ECOM;
                case 5:
                    return PaymentMethod.DYNAMIC_QR;
                case 7:
                    return PaymentMethod.M_VISA;
                default:
                    throw new IllegalArgumentException("Unknown piDataType");
            }
        }
    }
}
