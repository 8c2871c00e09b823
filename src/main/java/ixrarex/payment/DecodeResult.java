/*
 * Holds a decoded barcode's text, raw bytes, points and format, plus a metadata map that is
 * created only when first needed. toString returns just the text.
 */
package ixrarex.payment;

import java.util.EnumMap;
import java.util.Map;

public final class DecodeResult {
    public final String contents;
    public final byte[] rawBytes;
    public ResultPoint[] points;
    public final BarcodeFormat format;
    /**
     * Stays null until putMetadata or addResultMetadata adds something.
     */
    public Map<BarcodeMetadataKey,Object> resultMetadata;

    public DecodeResult(String contents, byte[] rawBytes, ResultPoint[] points, BarcodeFormat format) {
        this.contents = contents;
        this.rawBytes = rawBytes;
        System.currentTimeMillis();
        this.points = points;
        this.format = format;
        this.resultMetadata = null;
    }

    public void putMetadata(BarcodeMetadataKey key, Object value) {
        if (this.resultMetadata == null) {
            this.resultMetadata = new EnumMap<>(BarcodeMetadataKey.class);
        }
        this.resultMetadata.put(key, value);
    }

    /**
     * A null map is ignored. When no map exists yet, the given map itself becomes resultMetadata,
     * so later putMetadata calls write into the caller's map.
     */
    public void addResultMetadata(Map<BarcodeMetadataKey, Object> map) {
        if (map != null) {
            if (this.resultMetadata == null) {
                this.resultMetadata = map;
            } else {
                this.resultMetadata.putAll(map);
            }
        }
    }

    @Override
    public String toString() {
        return this.contents;
    }
}
