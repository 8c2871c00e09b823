package ixrarex.payment;

import java.io.IOException;

/**
 * The body of an HTTP request: its content type, its length (-1 when unknown) and the bytes it
 * writes to the connection.
 */
public abstract class BodyBase {

    public abstract MediaType contentType();

    public long contentLength() throws IOException {
        return -1L;
    }

    public abstract void writeTo(ByteSink2 sink) throws IOException;
}
