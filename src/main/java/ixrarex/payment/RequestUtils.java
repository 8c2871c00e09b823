package ixrarex.payment;

import java.util.UUID;

/**
 * Helpers of the API requests.
 */
public final class RequestUtils {

    private RequestUtils() {
    }

    /** A new random id for each request. */
    public static String getRequestId() {
        return UUID.randomUUID().toString();
    }
}
