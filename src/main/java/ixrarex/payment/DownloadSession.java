package ixrarex.payment;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * The bytes of a finished reader update download. Its source registers with the callbacks; the
 * file is read through the system download manager by the id of the download that source started,
 * while its completion receiver is still set (FileDownloader and KeyDownloadCallback read it on
 * completion).
 */
public class DownloadSession implements FirmwareDataSource {

    public final Callbacks callbacks = new Callbacks();

    /** The content of the finished download, or null when there is none or it can't be read. */
    public byte[] getContent() {
        FirmwareDownloadSource source = callbacks.source;
        if (source == null || source.receiver == null) {
            return null;
        }
        DownloadCompleteReceiver receiver = source.receiver;
        try {
            return OkHttpClient.readAll(new ParcelFileDescriptor.AutoCloseInputStream(
                    receiver.downloadManager.openDownloadedFile(receiver.downloadId)));
        } catch (IOException e) {
            Log2.error(e);
            return null;
        }
    }

    @Override
    public byte[] getBytes() {
        return getContent();
    }

    /** Hears which download source fetches this session's file. */
    public static final class Callbacks {
        public FirmwareDownloadSource source;
    }
}
