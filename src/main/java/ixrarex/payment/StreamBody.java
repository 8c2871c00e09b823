/*
 * Reads an ASN.1 constructed octet string from the parser. It returns either a stream over the
 * content or the whole content as an Asn1BerOctetString.
 */
package ixrarex.payment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream based implementation of {@link OctetStringParser}.
 */
public class StreamBody implements OctetStringParser {

    public Asn1StreamParser source;

    public StreamBody(Asn1StreamParser streamSource) {
        this.source = streamSource;
    }

    @Override
    public InputStream openStream() {
        return new ConstructedOctetStream(source);
    }

    @Override
    public Asn1Primitive toBody() {
        try {
            return readToBuffer();
        } catch (IOException e) {
            // toBody converts the checked IOException into an unchecked ReadException and keeps
            // the original as the cause.
            throw new ReadException("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }

    // Reads the whole stream into memory.
    @Override
    public Asn1Primitive readToBuffer() throws IOException {
        InputStream inputStream = openStream();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] data = new byte[4096];
        int bytesRead;
        // Copies in 4096-byte chunks until read returns -1. For example, 10000 bytes arrive as
        // 4096, 4096 and 1808.
        while ((bytesRead = inputStream.read(data, 0, data.length)) >= 0) {
            bos.write(data, 0, bytesRead);
        }
        byte[] buffer = bos.toByteArray();
        return new Asn1BerOctetString(buffer);
    }
}
