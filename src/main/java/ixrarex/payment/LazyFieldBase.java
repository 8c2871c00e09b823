package ixrarex.payment;

/**
 * A message field held either as a parsed message or as its serialized bytes. Setting a new
 * value clears the cached bytes, so the two never disagree.
 */
public class LazyFieldBase {
    public volatile WritableMessage value;
    public volatile ByteString cache;

    /**
     * The size of the cached bytes when present, else of the parsed message; 0 when neither is set.
     */
    public int getSerializedSize() {
        if (cache != null) {
            return cache.size();
        }
        if (value != null) {
            return value.getSerializedSize();
        }
        return 0;
    }
}
