/*
 * An in-memory FileStorage that keeps named streams and a SHA-1 checksum for each. store reads the
 * whole stream through the digest, saves the hex checksum as a one-element array, resets the
 * stream and keeps it. openStream resets a kept stream before returning it, so each caller reads
 * from the start, and listFiles returns the checksum array. writeFile stores a string's bytes the
 * same way. isReady reports false.
 */
package ixrarex.payment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Objects;

public class ChecksumStreamCache implements FileStorage {
    public final HashMap<String, InputStream> streams = new HashMap<>();
    public final HashMap<String, String[]> checksums = new HashMap<>();
    public final LockHolder lock = new LockHolder();

    public final void store(String name, ByteArrayInputStream stream) {
        Objects.requireNonNull(this.lock);
        String str = null;
        byte[] bArr;
        try {
            // If no "SHA1" digest is available, or reading fails, the error is logged and the
            // checksum slot becomes null while the stream is still stored.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            byte[] bArr2 = new byte[4096];
            while (true) {
                int read = stream.read(bArr2);
                // read returns -1 at the end of the stream, which ends the loop.
                if (read <= 0) {
                    break;
                }
                messageDigest.update(bArr2, 0, read);
            }
            bArr = messageDigest.digest();
        } catch (Exception e) {
            Logger3 defaultLogger = Log2.logger;
            new Logger3("HashType-checksum").warn(e.getMessage());
            bArr = null;
        }
        String[] strArr = new String[1];
        if (bArr != null) {
            str = HexUtils2.bytesToHexN(bArr, bArr.length);
        }
        // listFiles hands back this array as it is, so its only element is the hex digest or null.
        strArr[0] = str;
        this.checksums.put(name, strArr);
        // Without this reset, the stored stream would sit at its end after hashing and later
        // readers would get nothing.
        stream.reset();
        this.streams.put(name, stream);
    }

    @Override
    public boolean exists(String str) {
        return this.streams.containsKey(str);
    }

    @Override
    public String[] listFiles(String str) {
        return this.checksums.get(str);
    }

    @Override
    public final InputStream openStream(String str) {
        if (this.streams.containsKey(str)) {
            try {
                this.streams.get(str).reset();
            } catch (Exception e) {
                // a failed reset leaves the stream where it is
            }
            return this.streams.get(str);
        }
        // For an unknown name, throw null raises a NullPointerException that is caught and logged,
        // and the caller gets null.
        try {
            throw null;
        } catch (Exception e2) {
            Log2.logError(e2);
            return null;
        }
    }

    @Override
    public final void writeFile(String str, String str2) throws IOException {
        // getBytes uses the platform default charset. Closing a ByteArrayInputStream has no
        // effect, so the stream kept by store stays readable.
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(str2.getBytes())) {
            store(str, byteArrayInputStream);
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
