package ixrarex.payment;

import java.util.Arrays;

/**
 * A block of bytes (such as a signing certificate) compared by content. The hash is taken once,
 * from the bytes given at construction; subclasses give the bytes themselves through getBytes.
 */
public abstract class BytesBase implements ByteSource {
    public final int hash;

    public BytesBase(byte[] content) {
        this.hash = Arrays.hashCode(content);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BytesBase)) {
            return false;
        }
        BytesBase that = (BytesBase) other;
        return that.hash == hash && Arrays.equals(that.getBytes(), getBytes());
    }
}
