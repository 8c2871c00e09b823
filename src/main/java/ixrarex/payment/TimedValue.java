/*
 * Response body that returns the source, media type and length given to its constructor; it does
 * no reading or counting itself, so the length is only as accurate as the value the caller passed.
 */
package ixrarex.payment;

public final class TimedValue extends ResponseBody {
    public final long contentLength;
    public final MediaType contentType;
    public final ByteSource source;

    public TimedValue(ByteSource source, MediaType contentType, long contentLength) {
        this.source = source;
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public ByteSource source() {
        return source;
    }
}
