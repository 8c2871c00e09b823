/*
 * Wraps the platform's AES in ECB mode without padding as a block cipher that transforms exactly
 * one 16-byte block per call. init must run first to build the Cipher from a CipherKey.
 * processBytes then takes one block at a time and returns the number of bytes written.
 */
package ixrarex.payment;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES on single 16-byte blocks, as FeedbackModeCipher chains them; the block transform is the
 * platform's AES.
 */
public class AesEngine implements BlockCipher {

    public static final int BLOCK_SIZE = 16;

    public Cipher cipher;

    @Override
    public void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException {
        if (!(params instanceof CipherKey)) {
            throw new IllegalArgumentException("invalid parameter passed to AES init");
        }
        try {
            // ECB with no padding transforms each block on its own, so any chaining is the
            // caller's job.
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(((CipherKey) params).key, "AES"));
        } catch (GeneralSecurityException e) {
            // Checked key errors, such as a key that is not 16, 24 or 32 bytes long, surface as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBytes(byte[] in, int inOff, byte[] out, int outOff) throws CipherDataException, IllegalStateException {
        if (cipher == null) {
            throw new IllegalStateException("AES engine not initialised");
        }
        // Only the input bound is checked: with a 16-byte buffer, inOff 0 passes, while inOff 1
        // fails because 1 + 16 > 16.
        if (inOff + BLOCK_SIZE > in.length) {
            throw new CipherDataException("input buffer too short");
        }
        try {
            return cipher.update(in, inOff, BLOCK_SIZE, out, outOff);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public void reset() {
        // ECB on whole blocks carries no state between blocks.
    }
}
