/*
 * Request body backed by a slice of a byte array. It reports the stored length and media type, and
 * writeTo sends contentLength bytes starting at offset to the sink.
 */
package ixrarex.payment;

import java.io.IOException;

public final class ByteArrayRequestBody extends BodyBase {
    public final byte[] content;
    public final MediaType contentType;
    public final int contentLength;
    public final int offset;

    public ByteArrayRequestBody(byte[] content, MediaType contentType, int contentLength, int offset) {
        super();
        this.content = content;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.offset = offset;
    }

    @Override
    public long contentLength() {
        return (long) this.contentLength;
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(ByteSink2 sink) throws IOException {
        ParamChecks.checkNotNullParameter(sink, "sink");
        // Writes exactly contentLength bytes starting at offset. The array reference is stored
        // without copying, so later changes to content show up in what is written.
        sink.write(this.content, this.offset, this.contentLength);
    }
}
