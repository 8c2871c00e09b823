/*
 * Request body backed by one fixed ByteString. The length is its byte count, the type is the given
 * media type, and writeTo copies the whole byte string to the sink on each call.
 */
package ixrarex.payment;

import java.io.IOException;

public final class StreamRequestBody extends BodyBase {
    public final ByteString source;
    public final MediaType mediaType;

    public StreamRequestBody(ByteString source, MediaType mediaType) {
        super();
        this.source = source;
        this.mediaType = mediaType;
    }

    @Override
    public long contentLength() {
        return source.size();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(ByteSink2 sink) throws IOException {
        sink.write(source);
    }
}
