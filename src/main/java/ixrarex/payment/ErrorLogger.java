/*
 * Singleton consumer passing each object, cast to Throwable, to Log2.onError.
 */
package ixrarex.payment;

public final class ErrorLogger implements ThrowingConsumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Object obj) {
        Log2.onError((Throwable) obj);
    }
}
