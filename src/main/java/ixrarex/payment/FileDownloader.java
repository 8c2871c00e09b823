/*
 * Downloads a firmware file through Android's DownloadManager and records the outcome in
 * ConfigManager before telling the caller. enqueueDownload wraps the caller's callback: on success
 * it stores listener's bytes as the firmware for the configured version and sets the status to
 * DOWNLOADED, and on failure it sets UNKNOWN. Both outcomes persist with saveReaderType before the
 * caller's callback runs. The wrapper is handed to a DownloadCompleteReceiver, which is registered
 * for the download-complete broadcast.
 */
package ixrarex.payment;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

public class FileDownloader {

    public final DownloadSource source;

    public final FirmwareDataSource listener;

    public FileDownloader(DownloadSource source, FirmwareDataSource listener) {
        this.source = source;
        this.listener = listener;
    }

    public void enqueueDownload(DownloadCallback callback) {
        FirmwareDownloadSource downloadSource = (FirmwareDownloadSource) this.source;
        DownloadCallback lambdas = new DownloadCallback() {

            @Override
            public void onSuccess() {
                String file = ConfigManager.getInstance().readerConfig.firmwareVersion;
                // Saves listener's bytes under the configured firmware version, then marks it
                // DOWNLOADED.
                ConfigManager.getInstance().saveFirmware(file, FileDownloader.this.listener.getBytes());
                ConfigManager.getInstance().readerConfig.downloadStatus = DownloadStatus.DOWNLOADED;
                ConfigManager.getInstance().saveReaderType();
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                ConfigManager.getInstance().readerConfig.downloadStatus = DownloadStatus.UNKNOWN;
                ConfigManager.getInstance().saveReaderType();
                callback.onFailure();
            }
        };

        // A null url, or a url that the Request constructor rejects, fails at once through the
        // wrapper, so the status still becomes UNKNOWN.
        if (downloadSource.url != null) {
            Context context = downloadSource.context;
            // The file name plus ".fwrd" serves as the title, the description and the target name
            // in the public Downloads directory; for example "fw" becomes "fw.fwrd".
            String description = Strings.concat(downloadSource.fileName, ".fwrd");
            android.app.DownloadManager.Request request;
            try {
                request = new android.app.DownloadManager.Request(Uri.parse(downloadSource.url));
            } catch (Exception ex) {
                lambdas.onFailure();
                return;
            }
            request.setDescription(description);
            request.setTitle(description);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(1);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, description);
            DownloadManager manager = (DownloadManager) context.getSystemService("download");
            downloadSource.receiver = new DownloadCompleteReceiver(manager, lambdas, new ReceiverUnregisterer(downloadSource));
            // The receiver is registered and stored on the source before enqueue. The id that
            // enqueue returns is set on the receiver only afterwards.
            context.registerReceiver(downloadSource.receiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
            downloadSource.receiver.downloadId = manager.enqueue(request);
        } else {
            lambdas.onFailure();
        }
    }
}
