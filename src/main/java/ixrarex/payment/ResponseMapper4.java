/*
 * Wraps the source ReaderCallbacks in a CallbackForwarder that also holds this mapper.
 */
package ixrarex.payment;

public class ResponseMapper4 extends NullSafeConverter {

    @Override
    public Object convert(Object source) {
        return new CallbackForwarder(this, (ReaderCallbacks) source);
    }

}
