package ixrarex.payment;

/**
 * Where a reader update is downloaded from, as UpdateHandler keeps it for its FileDownloader.
 */
public interface FileStore extends DownloadSource {
}
