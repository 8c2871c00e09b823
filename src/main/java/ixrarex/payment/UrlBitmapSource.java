/*
 * Holds a URL, an input stream and a pending bitmap result. close shuts whatever stream is
 * currently set and logs, rather than throws, an IOException. closeStream closes a given stream so
 * that a close failure never hides an earlier exception.
 */
package ixrarex.payment;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class UrlBitmapSource implements Closeable {
    public final URL url;
    /**
     * Volatile so close sees a stream set on another thread; close reads it once into a local.
     */
    public volatile InputStream stream;
    public OperationResult<Bitmap> bitmapRequest;

    public UrlBitmapSource(URL url) {
        this.url = url;
    }

    // Closes the stream; a failure while closing is attached to the pending exception, if any.
    public static void closeStream(Throwable cause, InputStream stream) throws IOException {
        // With a pending cause, any close failure is attached to it and swallowed; without one,
        // the IOException from close propagates.
        if (cause != null) {
            try {
                stream.close();
                return;
            } catch (Throwable closeFailure) {
                ExceptionSuppressor.instance.suppress(cause, closeFailure);
                return;
            }
        }
        stream.close();
    }

    @Override
    public final void close() {
        Closeable stream = this.stream;
        Logger logger = UncaughtExceptionLogger.logger;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    logger.logp(Level.WARNING, "com.google.common.io.Closeables", "close",
                            "IOException thrown while closing Closeable.", e);
                } catch (IOException e1) {
                    throw new AssertionError(e1);
                }
            }
        }
    }
}
