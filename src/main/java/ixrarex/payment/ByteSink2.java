/*
 * Declares a byte sink that is both a DataSink and a WritableByteChannel, exposing its Buffer2 and
 * writing byte arrays or ranges, ByteString values, UTF-8 text, bytes, shorts, ints and decimal or
 * hex longs. Every write and emit method returns ByteSink2, so calls can be chained, while
 * writeAll returns a long.
 */
package ixrarex.payment;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface ByteSink2 extends DataSink, WritableByteChannel {
    Buffer2 buffer2();
    ByteSink2 write(byte[] source) throws IOException;
    ByteSink2 write(byte[] source, int offset, int byteCount) throws IOException;
    ByteSink2 write (ByteString byteString) throws IOException;
    long writeAll(ByteSource2 source) throws IOException;
    ByteSink2 writeUtf8(String string) throws IOException;
    ByteSink2 writeByte(int byteSign) throws IOException;
    ByteSink2 writeShort(int source) throws IOException;
    ByteSink2 writeInt(int source) throws IOException;
    ByteSink2 writeDecimalLong(long source) throws IOException;
    ByteSink2 writeHexLong(long source) throws IOException;
    ByteSink2 emit() throws IOException;
    ByteSink2 emitCompleteSegments() throws IOException;
    @Override
    void flush() throws IOException;
}
