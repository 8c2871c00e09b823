package ixrarex.payment;

import java.io.Serializable;

/**
 * The stored record of the reader type in use; its typeCode is the storage key.
 */
public class ReaderTypeRecord implements Serializable {
    public String typeCode;
    /** The reader firmware the saved access configuration names, and whether it must be downloaded. */
    public String firmwareId;
    public String firmwareVersion;
    public String firmwareData;
    public DownloadStatus downloadStatus;
}
