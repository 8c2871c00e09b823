package ixrarex.payment;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The contents of an indefinite-length value: bytes are read two ahead, and while pending is set
 * the end-of-contents marker (two zero bytes) ends the stream.
 */
public class NestedInputStream extends CountingInputStream {

    public int first;
    public int second;
    public boolean reachedEnd;
    public boolean pending = true;

    public NestedInputStream(InputStream wrapped, int position) throws IOException {
        super(wrapped, position);
        first = wrapped.read();
        second = wrapped.read();
        if (second < 0) {
            throw new EOFException();
        }
        refresh();
    }

    /**
     * Checks the two bytes read ahead for the end-of-contents marker; once found, the stream
     * stays ended and tells its own source that a marker may end it too.
     */
    public boolean refresh() {
        if (!reachedEnd && pending && first == 0x00 && second == 0x00) {
            reachedEnd = true;
            setPending(true);
        }
        return reachedEnd;
    }

    @Override
    public int read() throws IOException {
        if (refresh()) {
            return -1;
        }
        int next = wrapped.read();
        if (next < 0) {
            throw new EOFException();
        }
        int value = first;
        first = second;
        second = next;
        return value;
    }
}
