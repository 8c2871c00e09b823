/*
 * A shared consumer that ignores its value and writes one debug log line per call, marking a QR
 * operation status interval.
 */
package ixrarex.payment;

public final class LogConsumer2 implements ThrowingConsumer {
    public static final LogConsumer2 INSTANCE = new LogConsumer2();

    @Override
    public final void accept(Object value) {
        Log2.debug("Next Qr operation status interval");
    }
}
