package ixrarex.payment;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public abstract class ResponseBody implements Closeable {
    public static final Companion Companion = new Companion((ConstructorMarker)null);

    public Reader cachedReader;

    /**
     * Wraps a ByteSource as a Reader that creates its real reader on the first read.
     */
    public static final class BomAwareReader extends Reader {
        public final Charset charset;
        public boolean closed;
        public Reader delegate;
        public final ByteSource source;

        public BomAwareReader(ByteSource source, Charset charset) {
            super();
            ParamChecks.checkNotNull(source, "source");
            ParamChecks.checkNotNull(charset, "charset");
            this.source = source;
            this.charset = charset;
        }

        @Override
        public void close() throws IOException {
            this.closed = true;
            Reader reader = this.delegate;
            if (reader != null) {
                reader.close();
            } else {
                this.source.close();
            }
        }

        @Override
        public int read(char[] cbuf, int off, int len) throws IOException {
            ParamChecks.checkNotNull(cbuf, "cbuf");
            // Any read after close() fails, even when no delegate was created.
            if (this.closed) {
                throw new IOException("Stream closed");
            } else {
                Reader reader = this.delegate;
                if (reader == null) {
                    // Picks the charset once, from the source and the given fallback, and reuses
                    // that reader for all later reads.
                    reader = new InputStreamReader(this.source.inputStream(), IoUtils.detectCharset(source, charset));
                    this.delegate = reader;
                }

                return reader.read(cbuf, off, len);
            }
        }
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }

    @Override
    public void close() {
        IoUtils.closeQuietly(this.source());
    }

    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract ByteSource source();
}
