package ixrarex.payment;

import java.util.List;

/**
 * What a 2D barcode decoder read from a symbol: the raw bytes, the text they encode, the byte
 * segments, the error correction level, the structured-append position (-1 when the symbol is not
 * part of a sequence), and any reader-specific extra data.
 */
public final class DecoderResult {
    public final byte[] rawBytes;
    public final String text;
    public final List<byte[]> byteSegments;
    public final String ecLevel;
    public final int structuredAppendSequence;
    public final int structuredAppendParity;
    public Object other;

    public DecoderResult(byte[] rawBytes, String text, List<byte[]> byteSegments, String ecLevel,
                         int structuredAppendSequence, int structuredAppendParity) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
        this.structuredAppendSequence = structuredAppendSequence;
        this.structuredAppendParity = structuredAppendParity;
    }
}
