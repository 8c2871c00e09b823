package ixrarex.payment;

import java.io.Serializable;

/**
 * One key of the access configuration's key list: its id, its data, its type and its master
 * key form (the subtype). Filled by Gson, which reads the enums by name.
 */
public class LimitEntry implements Serializable {
    public String id;
    public String data;
    public KeyType4 type;
    public KeyType2 subtype;
}
