/*
 * Each read builds a new Reader2 from the fixed count and freshly read provider content. get wraps
 * readValue and rethrows an IOException as an unchecked ReadException with the same message and
 * cause.
 */
package ixrarex.payment;

import java.io.IOException;

public class SourceFactory implements Source, ValueReader {

    public final int count;
    public final Provider source;

    public SourceFactory(int count, Provider source) {
        this.count = count;
        this.source = source;
    }

    @Override
    public Asn1Primitive get() {
        try {
            return readValue();
        } catch (IOException e) {
            throw new ReadException(e.getMessage(), e);
        }
    }

    @Override
    public Asn1Primitive readValue() throws IOException {
        return new Reader2(count, source.readContent());
    }
}
