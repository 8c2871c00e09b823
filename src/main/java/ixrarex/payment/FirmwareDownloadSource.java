package ixrarex.payment;

import android.content.Context;

/**
 * A firmware file to fetch through the system download manager: the address, the name it is saved
 * under in Downloads, and the completion receiver registered while the download runs.
 */
public class FirmwareDownloadSource implements DownloadSource {
    public final Context context;
    public final String url;
    public final String fileName;
    public DownloadCompleteReceiver receiver;

    public FirmwareDownloadSource(Context context, String url, String fileName) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }
}
