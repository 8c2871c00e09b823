package ixrarex.payment;

import java.io.Serializable;

/**
 * One key of the access configuration's key list: its id, its data and its type and subtype
 * codes. Filled by Gson.
 */
public class LimitEntry implements Serializable {
    public String id;
    public String data;
    public String type;
    public String subtype;
}
