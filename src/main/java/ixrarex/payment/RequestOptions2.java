package ixrarex.payment;

/**
 * The options a card reader is activated with (ReaderActivator): its PIN pad texts and the values
 * PinpadTextMapper copies into the reader's configuration.
 */
public class RequestOptions2 {
    public final LocalizedTextSet localizedTexts;
    public final String id;
    public final String name;
    public final String version;
    public final String type;
    public final String mode;
    public final String status;
    public final int flags;

    public RequestOptions2(LocalizedTextSet localizedTexts, String id, String name, String version, String type,
                           String mode, String status, int flags) {
        this.localizedTexts = localizedTexts;
        this.id = id;
        this.name = name;
        this.version = version;
        this.type = type;
        this.mode = mode;
        this.status = status;
        this.flags = flags;
    }
}
