package ixrarex.payment;

import android.content.Context;

/**
 * A reader update fetched through the system download manager from the given address. It tells the
 * download session's callbacks that it is their source, so the session can read what it fetched.
 * No file name is given, and none is made up.
 */
public class LocalFileStore extends FirmwareDownloadSource implements FileStore {

    public LocalFileStore(Context context, DownloadSession.Callbacks callbacks, String url) {
        super(context, url, null);
        callbacks.source = this;
    }
}
