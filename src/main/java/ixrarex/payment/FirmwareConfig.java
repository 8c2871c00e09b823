package ixrarex.payment;

import java.io.Serializable;

/**
 * The reader firmware an operation's saved access configuration names: its id, version and
 * data. Filled by Gson; unset values stay null.
 */
public class FirmwareConfig implements Serializable {
    public String id;
    public String version;
    public String data;
}
