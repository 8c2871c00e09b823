package ixrarex.payment;

import java.nio.charset.StandardCharsets;

/**
 * A monitoring report: the reported name (the tag of a successful request) as plain UTF-8 text.
 * The monitoring server's path (its @RequestPath, which RequestRunnable reads) is not known, so
 * the class carries none yet.
 */
public class TextRequest extends BodyBase {
    public static final MediaType TEXT = MediaType.get("text/plain; charset=UTF-8");

    public final String text;

    public TextRequest(String text) {
        this.text = text;
    }

    @Override
    public MediaType contentType() {
        return TEXT;
    }

    @Override
    public long contentLength() {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }

    @Override
    public void writeTo(ByteSink2 sink) throws java.io.IOException {
        sink.writeUtf8(text);
    }
}
