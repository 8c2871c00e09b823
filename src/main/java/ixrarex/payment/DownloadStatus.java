package ixrarex.payment;

/**
 * Where the reader firmware stands: not known, to be downloaded, or downloaded and stored.
 */
public enum DownloadStatus {
    UNKNOWN,
    DOWNLOAD_REQUIRED,
    DOWNLOADED
}
