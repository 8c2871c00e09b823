package ixrarex.payment;

import java.io.Serializable;

/**
 * No explicit serialVersionUID, so changing fields changes the computed one.
 */
public class SerializableRecord implements Serializable {

    public String goodName;
    public ProductType goodType;
    /** The reader the last transaction ran on; part of the storage key. */
    public String title;
    /** The last transaction itself. */
    public RecordDetail detail;
}
