package ixrarex.payment;

import java.io.Serializable;

/**
 * The reader firmware an operation's saved access configuration names: its id, version and
 * data. Filled by Gson; unset values stay null.
 */
public class FirmwareConfig implements Serializable {
    @FieldSerialization
    public String id;
    @FieldSerialization
    public String version;
    @FieldSerialization
    public String data;
}
