package ixrarex.payment;

/**
 * Supplies XOR with provided cursor and key in-place.
 *
 * @param cursor an Cursor instance for read / write.
 * @param key the key for internal loop iteration in non `null` value
 */
public final class XorCipher {

    public static final void xorInPlace(Buffer2.Cursor cursor, byte[] key) {

        ParamChecks.checkNotNullParameter(cursor, "cursor");
        ParamChecks.checkNotNullParameter(key, "key");

        // i carries the key position across cursor ranges, so the key stream continues and does
        // not restart for each range.
        int i = 0;
        int length = key.length;

        // The first pass uses the cursor's current range before any seek.
        do {
            byte[] data = cursor.data;
            int start = cursor.start;
            int end = cursor.end;

            if(data != null) {
                for(int pos = start; pos < end; pos++) {
                    // Example: key length 3 gives key indexes 0, 1, 2, 0, and so on. An empty key
                    // makes this modulo throw ArithmeticException.
                    int keyIndex = i % length;
                    data[pos] = (byte) (data[pos] ^ key[keyIndex]);
                    i = keyIndex + 1;
                }
            }

            // Advancing past the end of the buffer is an error.
            Buffer2 buffer = cursor.buffer;
            ParamChecks.checkNotNull(buffer);
            if (cursor.offset == buffer.size) {
                throw new IllegalStateException("no more bytes".toString());
            }

        } while(cursor.seek(cursor.offset == -1 ? 0 : cursor.offset + (cursor.end - cursor.start)) != -1);
    }


}
