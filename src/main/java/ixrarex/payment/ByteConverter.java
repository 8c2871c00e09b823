/*
 * Converts boxed Boolean, String, Integer, Float and Long values to and from byte arrays, choosing
 * the branch from the Class argument. Any other class throws IllegalArgumentException, and a null
 * input returns null in both directions.
 */
package ixrarex.payment;

import java.nio.ByteBuffer;

public class ByteConverter {

    @SuppressWarnings("unchecked")
    public <T> T fromBytes(byte[] bytes, Class<T> type) {
        if (bytes == null) {
            return null;
        }
        if (type.equals(Boolean.class)) {
            // Only the first byte is read, and it is signed, so 0x01 gives true while 0x00 and
            // 0x80 give false; an empty array throws here.
            return (T) Boolean.valueOf(bytes[0] > 0);
        } else if (type.equals(String.class)) {
            // Decodes with the platform default charset, while toBytes sends strings through
            // HexUtils2 instead.
            return (T) new String(bytes);
        } else if (type.equals(Integer.class)) {
            // ByteBuffer reads big-endian from index 0, so {0,0,1,0} gives 256; extra trailing
            // bytes are ignored and too few throw BufferUnderflowException.
            return (T) Integer.valueOf(ByteBuffer.wrap(bytes).getInt());
        } else if (type.equals(Float.class)) {
            return (T) Float.valueOf(ByteBuffer.wrap(bytes).getFloat());
        } else if (type.equals(Long.class)) {
            return (T) Long.valueOf(ByteBuffer.wrap(bytes).getLong());
        } else {
            throw new IllegalArgumentException("Unexpected type");
        }
    }

    public <T> byte[] toBytes(T obj, Class<T> type) {
        if (obj == null) {
            return null;
        }
        if (type.equals(Boolean.class)) {
            // true becomes {1} and false becomes {0}, which fromBytes reads back correctly.
            return new byte[]{(byte) (((Boolean) obj) ? 1 : 0)};
        } else if (type.equals(String.class)) {
            return HexUtils2.toBytesOrNull((String) obj);
        } else if (type.equals(Integer.class)) {
            // Fixed big-endian widths: 4 bytes for Integer and Float, 8 for Long, so 256 becomes
            // {0,0,1,0}.
            return ByteBuffer.allocate(Integer.BYTES).putInt(((Integer) obj)).array();
        } else if (type.equals(Float.class)) {
            return ByteBuffer.allocate(Float.BYTES).putFloat(((Float) obj)).array();
        } else if (type.equals(Long.class)) {
            return ByteBuffer.allocate(Long.BYTES).putLong(((Long) obj)).array();
        } else {
            throw new IllegalArgumentException("Unexpected type");
        }
    }
}
