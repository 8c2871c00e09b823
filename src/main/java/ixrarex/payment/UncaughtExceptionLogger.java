package ixrarex.payment;

import java.util.logging.Logger;

/**
 * The logger for failures that are reported and then dropped, such as an IOException while
 * closing a stream nobody reads any more (UrlBitmapSource.close).
 */
public final class UncaughtExceptionLogger {
    public static final Logger logger = Logger.getLogger(UncaughtExceptionLogger.class.getName());

    private UncaughtExceptionLogger() {
    }
}
