package ixrarex.payment;

import java.util.Arrays;

/**
 * Holds the raw bytes of one card data field. Every read hands out a copy, so a caller may wipe
 * what it got without touching the holder; wipe clears the holder's own bytes.
 */
public final class TerminalInfo2 {
    private final byte[] data;

    private TerminalInfo2(byte[] data) {
        this.data = data;
    }

    public static TerminalInfo2 fromBytes(byte[] bytes) {
        return bytes == null ? null : new TerminalInfo2(bytes.clone());
    }

    /**
     * A copy of the given holder, or null for null.
     */
    public static TerminalInfo2 of(TerminalInfo2 info) {
        return info == null ? null : new TerminalInfo2(info.data.clone());
    }

    public byte[] getBytes() {
        return data.clone();
    }

    public void wipe() {
        Arrays.fill(data, (byte) 0);
    }
}
