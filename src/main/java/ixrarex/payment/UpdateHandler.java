/*
 * Drives an update screen. showData either goes straight to the version check or first downloads
 * from the URL cached at construction. checkAndInstall compares the configured version with the
 * reader's firmware version. When they differ, it prepares and runs an install command on the
 * installer's executor; otherwise the screen just shows loading.
 */
package ixrarex.payment;

import android.text.TextUtils;

public class UpdateHandler extends BaseStateHandler {

    public final DisconnectHelper installer;
    public final String cachedUrl;
    public final DownloadSession downloader;
    public final FileStore fileStore;

    public UpdateHandler(DisconnectHelper installer) {
        super(null, null, null, null);
        this.installer = installer;
        // Read once here, so later changes to the reader config's firmwareData are not seen by
        // showData.
        this.cachedUrl = ConfigManager.getInstance().readerConfig.firmwareData;
        this.downloader = new DownloadSession();
        this.fileStore = new LocalFileStore(AppContextHolder.getInstance().contextProvider.get(), downloader.callbacks, cachedUrl);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showData(CardPaymentView view) {
        ScreenContract screen = (ScreenContract) view;
        // An empty URL skips the download, just as an already DOWNLOADED status does.
        if (ConfigManager.getInstance().readerConfig.downloadStatus == DownloadStatus.DOWNLOADED || TextUtils.isEmpty(cachedUrl)) {
            checkAndInstall(screen);
        } else {
            new FileDownloader(fileStore, downloader).enqueueDownload(new KeyDownloadCallback(this, screen));
        }
    }

    public final void checkAndInstall(ScreenContract screen) {
        if (HexUtils2.isDifferent(ConfigManager.getInstance().configuration.version, ConfigManager.getInstance().readerConfig.firmwareVersion)) {
            new InstallPreparer(installer).prepare(new Startable() {
                @Override
                public void start() {
                    PackageInstaller installer = new PackageInstaller(UpdateHandler.this.installer);
                    RebootCallback callback = new RebootCallback(UpdateHandler.this, screen);

                    InstallOperation operation = new InstallOperation(installer, callback);
                    // The install runs as a CommandTask on the installer's executor rather than on
                    // the calling thread.
                    UpdateHandler.this.installer.executor.execute(new CommandTask(new InstallCommand(), operation));

                }

                @Override
                public void stop() {
                    screen.showState(PaymentError.INSTALL_ERROR);
                }
            });
        } else {
            screen.showLoading();
        }
    }

    @Override
    public void showProgress() {

    }
}
