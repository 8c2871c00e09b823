package ixrarex.payment;

/**
 * Where a firmware file is downloaded from; the firmware download sources implement it.
 */
public interface DownloadSource {
}
