/*
 * Encrypts or decrypts bytes with AES inside FeedbackModeCipher, adding or checking padding in
 * which every pad byte holds the pad length. crypt sizes an output array and sends all input
 * except a final tail of at most one block through the engine, one block at a time. It then pads
 * or unpads that tail in a one-block buffer. The buffer is zeroed and the engine reset before
 * returning, and also when finishing the last block fails. encrypt and decrypt fix the direction
 * and wrap the listed failures in CryptoProvider.CryptoException.
 */
package ixrarex.payment;

import java.util.Arrays;
import java.util.Objects;

/**
 * Performs AES crypt of the input data using the input key, with block padding.
 */
public class AesCipher {
    public final byte[] crypt(byte[] data, byte[] key, String cipheringType, boolean forEncryption) throws IllegalArgumentException,
            IllegalStateException, CipherDataException, CorruptPaddingException {
        CipherKey params = null;
        // Null input returns null before the cipher type is checked, so a wrong type is not
        // reported for null data.
        if (data == null) {
            return null;
        }
        if (!"AES".equals(cipheringType)) {
            throw new IllegalArgumentException("Incorrect ciphering type!");
        }
        BlockCipher engine = new FeedbackModeCipher(new AesEngine());
        PaddingScheme padding = new PaddingScheme();
        // Holds the tail of at most one block that is padded or unpadded at the end; it also
        // serves as the scratch block for the first block.
        byte[] buf = new byte[engine.getBlockSize()];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = 0;
        }
        engine.reset();
        CipherKey param = new CipherKey(key);
        for (int i = 0; i < buf.length; i++) {
            buf[i] = 0;
        }
        engine.reset();
        if ((Object) param instanceof RandomizedParameters) {
            Objects.requireNonNull(padding);
        } else {
            Objects.requireNonNull(padding);
            params = param;
        }
        engine.init(forEncryption, params);

        // Output size: input rounded to whole blocks, plus a full padding block when encrypting aligned input
        int outputSize = data.length;
        // With 16-byte blocks, 20 bytes give remainder 4, so 20 - 4 + 16 = 32; 32 bytes give 48
        // when encrypting and 32 when decrypting.
        int remainder = outputSize % buf.length;
        if (remainder == 0) {
            if (forEncryption) {
                outputSize += buf.length;
            }
        } else {
            outputSize -= remainder;
            outputSize += buf.length;
        }
        byte[] payload = new byte[outputSize];

        int length = data.length;
        if (length < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        int blockSize = engine.getBlockSize();
        int total = length;
        int leftover = total % buf.length;
        int max;
        if (leftover == 0) {
            max = Math.max(0, total - buf.length);
        } else {
            max = total - leftover;
        }
        if (max > 0 && max > outputSize) {
            throw new ShortOutputException("output buffer too short");
        }

        int gapLen = buf.length;
        int resultLen;
        int inOff;
        // Every block except the tail goes straight to the engine. With 16-byte blocks, 20 bytes
        // process 16 here and leave 4, while 32 bytes process 16 and leave a full 16, because the
        // loop stops once length reaches blockSize.
        if (length > gapLen) {
            System.arraycopy(data, 0, buf, 0, gapLen);
            resultLen = engine.processBytes(buf, 0, payload, 0);
            length -= gapLen;
            inOff = gapLen;
            while (length > buf.length) {
                resultLen += engine.processBytes(data, inOff, payload, resultLen);
                length -= blockSize;
                inOff += blockSize;
            }
        } else {
            inOff = 0;
            resultLen = 0;
        }
        System.arraycopy(data, inOff, buf, 0, length);
        int bufOff = length;
        int finalBlockSize = engine.getBlockSize();
        int finalLen;
        if (forEncryption) {
            int extra;
            // A full pending block is encrypted first and then a whole block of padding follows,
            // so two blocks of room are needed past resultLen.
            if (bufOff == finalBlockSize) {
                if (finalBlockSize * 2 + resultLen > outputSize) {
                    for (int i = 0; i < buf.length; i++) {
                        buf[i] = 0;
                    }
                    engine.reset();
                    throw new ShortOutputException("output buffer too short");
                }
                extra = engine.processBytes(buf, 0, payload, resultLen);
                bufOff = 0;
            } else {
                extra = 0;
            }
            Objects.requireNonNull(padding);
            // The pad byte equals the number of bytes filled: 4 pending bytes give twelve bytes of
            // value 12, while a full block or empty input gives sixteen bytes of value 16.
            byte padValue = (byte) (buf.length - bufOff);
            for (; bufOff < buf.length; bufOff++) {
                buf[bufOff] = padValue;
            }
            finalLen = engine.processBytes(buf, 0, payload, resultLen + extra) + extra;
        } else {
            // Decryption needs input that is a nonzero multiple of the block size; 20 bytes, or
            // empty input, end here.
            if (bufOff != finalBlockSize) {
                for (int i = 0; i < buf.length; i++) {
                    buf[i] = 0;
                }
                engine.reset();
                throw new CipherDataException("last block incomplete in decryption");
            }
            // The last block is decrypted in place so its padding can be checked before anything
            // reaches payload.
            int processed = engine.processBytes(buf, 0, buf, 0);
            try {
                Objects.requireNonNull(padding);
                int padCount = buf[buf.length - 1] & 0xff;
                byte padValue = (byte) padCount;
                // Checks every padding byte without an early exit
                int bad = (padCount > buf.length ? 1 : 0) | (padCount == 0 ? 1 : 0);
                for (int i = 0; i < buf.length; i++) {
                    bad |= (buf.length - i <= padCount ? 1 : 0) & (buf[i] != padValue ? 1 : 0);
                }
                if (bad != 0) {
                    throw new CorruptPaddingException("pad block corrupted");
                }
                finalLen = processed - padCount;
                System.arraycopy(buf, 0, payload, resultLen, finalLen);
            } catch (Throwable e) {
                for (int i = 0; i < buf.length; i++) {
                    buf[i] = 0;
                }
                engine.reset();
                throw e;
            }
        }
        for (int i = 0; i < buf.length; i++) {
            buf[i] = 0;
        }
        engine.reset();
        int outOff = resultLen + finalLen;
        byte[] result = new byte[outOff];
        System.arraycopy(payload, 0, result, 0, outOff);
        Arrays.fill(payload, (byte) 0);
        return result;
    }

    /**
     * Decrypts through crypt; a bad type, an incomplete final block or corrupt padding come back
     * as CryptoProvider.CryptoException carrying the cause.
     */
    public byte[] decrypt(byte[] input, byte[] password, String cipheringType) throws CryptoProvider.CryptoException {
        try {
            return this.crypt(input, password, cipheringType, false);
        } catch (IllegalArgumentException | IllegalStateException | CipherDataException | CorruptPaddingException e) {
            throw new CryptoProvider.CryptoException(e);
        }
    }

    /**
     * Encrypts through crypt; padding always adds 1 to blockSize bytes, so the output is a whole
     * number of blocks.
     */
    public byte[] encrypt(byte[] input, byte[] password, String cipheringType) throws CryptoProvider.CryptoException {
        try {
            return this.crypt(input, password, cipheringType, true);
        } catch (IllegalArgumentException | IllegalStateException | CipherDataException | CorruptPaddingException e) {
            throw new CryptoProvider.CryptoException(e);
        }
    }
}
