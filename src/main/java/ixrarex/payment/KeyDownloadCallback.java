/*
 * Handles the end of a firmware download. On success the content is saved under the reader's
 * firmware version, the status is set to DOWNLOADED and the reader type saved before the owner
 * checks and installs; on failure the listener shows DOWNLOAD_ERROR.
 */
package ixrarex.payment;

public class KeyDownloadCallback implements DownloadCallback {
    public final UpdateHandler owner;
    public final ScreenContract listener;

    @Override
    public void onSuccess() {
        String readerId = ConfigManager.getInstance().readerConfig.firmwareVersion;
        DownloadSession downloader = owner.downloader;
        ConfigManager.getInstance().saveFirmware(readerId, downloader.getContent());
        ConfigManager.getInstance().readerConfig.downloadStatus = DownloadStatus.DOWNLOADED;
        ConfigManager.getInstance().saveReaderType();
        owner.checkAndInstall(listener);
    }

    @Override
    public void onFailure() {
        listener.showState(PaymentError.DOWNLOAD_ERROR);
    }

    public KeyDownloadCallback(UpdateHandler owner, ScreenContract listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
