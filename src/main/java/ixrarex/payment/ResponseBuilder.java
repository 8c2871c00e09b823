package ixrarex.payment;

import java.io.IOException;

public class ResponseBuilder implements Source, ValueReader {

    public Provider source;

    public ResponseBuilder(Provider source) {
        this.source = source;
    }

    @Override
    public Asn1Primitive toPrimitive() {
        try {
            // An IOException from readValue is rethrown as an unchecked ReadException that keeps the
            // message and cause.
            Asn1Primitive result = readValue();
            return result;
        } catch (IOException e) {
            throw new ReadException(e.getMessage(), e);
        }
    }

    @Override
    public Asn1Primitive readValue() throws IOException {
        // Each call reads the source contents again; nothing is cached.
        LoadedPrimitive result = new LoadedPrimitive(source.readContents());
        return result;
    }

}
