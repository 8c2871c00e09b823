/*
 * Base for sources that subscribers attach to: subscribe and subscribeSafe both hand the
 * subscriber to the subclass's subscribeActual, and bufferSize is one shared size read once, when
 * the class loads, from the system property rx2.buffer-size.
 */
package ixrarex.payment;

import java.util.Objects;

public abstract class AbstractSource<T> implements TypedMarker2<T> {

    public static final int bufferSize;

    static {
        // Defaults to 128 when the property is absent; Math.max raises zero or negative values to
        // 1.
        bufferSize = Math.max(1, Integer.getInteger(
                "rx2.buffer-size", 128));
    }

    public abstract void subscribeActual(BaseResolver<? super T> s);

    public final void subscribe(BaseResolver<? super T> s) {
        // The raw cast requires the resolver to also be a Resolver2, or it throws
        // ClassCastException; a null passes the cast and is then rejected by requireNonNull.
        subscribeSafe((Resolver2) s);
    }

    public final void subscribeSafe(Resolver2<? super T> s) {
        Objects.requireNonNull(s, "s is null");
        try {
            subscribeActual(s);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Apart from whatever throwIfFatal raises, NullPointerException is the only type that
            // leaves this method: other failures are reported to RxPlugins.onError first and then
            // rethrown as the cause of a new NullPointerException.
            ErrorReporter.throwIfFatal(e);

            RxPlugins.onError(e);

            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

}
