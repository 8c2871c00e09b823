package ixrarex.payment;

/**
 * Gives the bytes of a downloaded firmware file, to be saved under the configured firmware path.
 */
public interface FirmwareDataSource {
    byte[] getBytes();
}
