package ixrarex.payment;

/**
 * A cipher that works one block at a time.
 */
public interface BlockCipher {

    /**
     * Sets the direction and, when params is not null, the key.
     */
    void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException;

    int getBlockSize();

    /**
     * Processes one block from in at inOff into out at outOff and returns the bytes written.
     */
    int processBytes(byte[] in, int inOff, byte[] out, int outOff) throws CipherDataException, IllegalStateException;

    void reset();
}
