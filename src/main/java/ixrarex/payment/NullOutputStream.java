/*
 * Output stream that discards everything written: the array writes only require a non-null array,
 * ignoring offset and length, and the single-byte write does nothing.
 */
package ixrarex.payment;

import java.io.OutputStream;
import java.util.Objects;

public final class NullOutputStream
        extends OutputStream {
    @Override
    public final void write(byte[] b) {
        Objects.requireNonNull(b);
    }

    @Override
    public final void write(byte[] b, int n, int m) {
        Objects.requireNonNull(b);
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(int n) {
    }
}
