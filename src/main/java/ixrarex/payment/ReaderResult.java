package ixrarex.payment;

import java.util.List;

/**
 * What a search for card readers found: its outcome and message, then, whichever applies, the
 * readers known to the app, the serial numbers of connected readers, or the one device to use
 * with its serial number.
 */
public class ReaderResult extends BaseResponse {
    public final AuthResult2 kind;
    public final String message;
    public final List<ReaderInfo> readers;
    public final List<String> serials;
    public final DisconnectHelper device;
    /** The connected reader's serial number with the login and password it is registered with. */
    public final SerialNumber serialInfo;

    public ReaderResult(AuthResult2 kind, String message, List<ReaderInfo> readers, List<String> serials,
                        DisconnectHelper device, SerialNumber serialInfo) {
        this.kind = kind;
        this.message = message;
        this.readers = readers;
        this.serials = serials;
        this.device = device;
        this.serialInfo = serialInfo;
    }

    public ReaderResult(AuthResult2 kind, String message, List<ReaderInfo> readers, List<String> serials,
                        DisconnectHelper device) {
        this(kind, message, readers, serials, device, null);
    }
}
