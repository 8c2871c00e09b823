/*
 * Holds a private copy of a byte array meant to be read once. getBytes returns a fresh copy and
 * then zeroes the stored array. copyOf moves the contents into a new instance and clears the
 * source. After clear, getBytes and copyOf throw IllegalStateException. equals compares array
 * contents, so two cleared instances of equal length compare equal.
 */
package ixrarex.payment;

import java.util.Arrays;

public class GuardedBytes {

    public final byte[] data;
    public boolean cleared;

    public GuardedBytes(byte[] data) {
        if (data == null) {
            throw new IllegalArgumentException("GuardedValue can't be null!");
        }
        // Cloning means later changes to the caller's array do not reach this object.
        this.data = data.clone();
    }

    public static GuardedBytes copyOf(GuardedBytes original) {
        if (original == null) {
            return null;
        }
        original.checkNotCleared();
        byte[] cloneData = original.data.clone();
        GuardedBytes copy = new GuardedBytes(cloneData);
        // The original is wiped only after its bytes have been copied, so the new instance holds
        // the data.
        original.clear();
        return copy;
    }

    public static GuardedBytes wrap(byte[] data) {
        if (data == null) {
            return null;
        }
        return new GuardedBytes(data);
    }

    public final void checkNotCleared() {
        if (cleared) {
            throw new IllegalStateException("The Guarded field has already cleaned");
        }
    }

    public byte[] getBytes() {
        checkNotCleared();
        byte[] dataCopy = data.clone();
        clear();
        return dataCopy;
    }

    public void clear() {
        // The array is final, so clearing zeroes it in place instead of dropping the reference.
        Arrays.fill(data, (byte) 0);
        cleared = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GuardedBytes)) {
            return false;
        }
        GuardedBytes other = (GuardedBytes) obj;
        return Arrays.equals(this.data, other.data);
    }
}
