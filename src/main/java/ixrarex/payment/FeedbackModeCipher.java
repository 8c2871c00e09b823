/*
 * Wraps another block cipher in cipher block chaining. Each plaintext block is XORed with the
 * current vector before encryption, and each ciphertext block becomes the next vector. init sets
 * the direction and calls reset, which restores the working vector from iv. Each processBytes call
 * then handles one 16-byte block and carries the vector over to the next call.
 */
package ixrarex.payment;

import java.util.Arrays;

/**
 * <p>
 * Реализация {@link BlockCipher}
 * с обратной связью.
 * </p>
 *
 */
public class FeedbackModeCipher implements BlockCipher {

    /** Размер блока. */
    public int blockSize;
    /** Изначальный вектор. */
    public byte[] iv;
    /** Текущий вектор. */
    public byte[] workingIv;
    /** Временный блок для копии входного блока. */
    public byte[] keystreamBuffer;
    /** Шифр, используемый в режиме обратной связи. */
    public BlockCipher underlyingCipher = null;
    /** Режим шифрования ({@code true}) или расшифрования ({@code false}). */
    public boolean encrypting;

    /**
     * Базовый конструктор
     *
     * @param cipher - шифр для которого используется данный режим.
     */
    public FeedbackModeCipher(BlockCipher cipher) {
        underlyingCipher = cipher;
        // The buffers are sized at a fixed 16 bytes, whatever the wrapped cipher's block size is.
        blockSize = 16;
        iv = new byte[blockSize];
        workingIv = new byte[blockSize];
        keystreamBuffer = new byte[blockSize];
    }


    @Override
    public int processBytes(byte[] inputBuffer, int inputOffset, byte[] outputBuffer,
                            int outputOffset) throws CipherDataException, IllegalStateException {
        if (encrypting) {
            // Needs a full 16-byte block from inputOffset. For example, length 20 with offset 8
            // fails, since 8 + 16 = 24 > 20.
            if (inputOffset + blockSize > inputBuffer.length) {
                throw new CipherDataException("input buffer too short");
            }
            // XOR входного блока с текущим вектором
            for (int x = 0; x < blockSize; x++) {
                workingIv[x] ^= inputBuffer[inputOffset + x];
            }

            int bytesProceeded = underlyingCipher.processBytes(workingIv, 0, outputBuffer,
                    outputOffset);
            // The ciphertext just written becomes the vector for the next block.
            System.arraycopy(outputBuffer, outputOffset, workingIv, 0, workingIv.length);

            return bytesProceeded;
        } else {
            if (inputOffset + blockSize > inputBuffer.length) {
                throw new CipherDataException("input buffer too short");
            }
            // The ciphertext is saved before decryption because it is the next vector, and the
            // output may share the input's array.
            System.arraycopy(inputBuffer, inputOffset, keystreamBuffer, 0, blockSize);
            int bytesProceeded = underlyingCipher.processBytes(inputBuffer, inputOffset, outputBuffer,
                    outputOffset);

            // XOR расшифрованного блока с текущим вектором
            for (int x = 0; x < blockSize; x++) {
                outputBuffer[outputOffset + x] ^= workingIv[x];
            }

            // Swapping makes the saved ciphertext the new vector and reuses the old vector's array
            // as scratch, with no copy.
            byte[] swap = workingIv;
            workingIv = keystreamBuffer;
            keystreamBuffer = swap;
            return bytesProceeded;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void reset() {
        // Restarts the chain from iv. The scratch buffer is cleared because it only ever holds the
        // last saved ciphertext.
        System.arraycopy(iv, 0, workingIv, 0, iv.length);

        Arrays.fill(keystreamBuffer, (byte) 0);
        underlyingCipher.reset();
    }

    /** {@inheritDoc} */
    @Override
    public int getBlockSize() {
        return underlyingCipher.getBlockSize();
    }

    /** {@inheritDoc} */
    @Override
    public void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException {
        boolean wasEncrypting = this.encrypting;
        this.encrypting = forEncryption;

        // Параметры EmptyListener приводят к исключению
        if (params instanceof EmptyListener) {
            throw new NullPointerException();
        }
        reset();
        // Without params, the wrapped cipher keeps its current key, which is allowed only when the
        // direction stays the same.
        if (params != null) {
            underlyingCipher.init(forEncryption, params);
        } else if (wasEncrypting != forEncryption) {
            throw new IllegalArgumentException("cannot change encrypting state without providing key.");
        }
    }
}
