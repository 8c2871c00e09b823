package ixrarex.payment;

import java.io.Serializable;

/**
 * No explicit serialVersionUID, so changing fields changes the computed one.
 */
public class SerializableRecord implements Serializable {

    public String goodName;
    public ProductType goodType;
}
