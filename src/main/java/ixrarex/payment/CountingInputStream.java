/*
 * Abstract base for streams that wrap another stream and track an integer position, which starts
 * at the value given to the constructor.
 */
package ixrarex.payment;

import java.io.InputStream;

public abstract class CountingInputStream extends InputStream {
    public final InputStream wrapped;
    public int position;

    /**
     * Only a wrapped NestedInputStream is affected: it gets the flag and is then refreshed. Any
     * other stream is left alone.
     */
    public void setPending(boolean pending) {
        if (wrapped instanceof NestedInputStream) {
            NestedInputStream stream = (NestedInputStream) wrapped;
            stream.pending = pending;
            stream.refresh();
        }
    }

    public CountingInputStream(InputStream wrapped, int position) {
        this.wrapped = wrapped;
        this.position = position;
    }
}
