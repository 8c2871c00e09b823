package ixrarex.payment;

import java.io.OutputStream;

/**
 * Writes into a Buffer2; closing and flushing do nothing, the bytes stay in the buffer.
 */
public final class BufferOutputStream extends OutputStream {
    public final Buffer2 buffer;

    public BufferOutputStream(Buffer2 buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int b) {
        buffer.writeByte(b);
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) {
        buffer.write(data, offset, byteCount);
    }

    @Override
    public String toString() {
        return buffer + ".outputStream()";
    }
}
