package ixrarex.payment;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The reader firmware file an update downloads: the name it is saved under in Downloads (with
 * FileDownloader's ".fwrd" ending), and its bytes once the download has finished (empty when the
 * file can't be read).
 */
public class DownloadSession implements FirmwareDataSource {
    public static final String FILE_NAME = "reader_firmware";

    public final String fileName = FILE_NAME;

    public File file() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Strings.concat(fileName, ".fwrd"));
    }

    @Override
    public byte[] getBytes() {
        try {
            return OkHttpClient.readAll(new FileInputStream(file()));
        } catch (IOException e) {
            Log2.error(e);
            return new byte[0];
        }
    }

    /** KeyDownloadCallback's name for getBytes. */
    public byte[] getContent() {
        return getBytes();
    }
}
