package ixrarex.payment;

import java.io.Serializable;

/**
 * A key of the access configuration as the server sends it: its value and part, its check value
 * and attributes. Filled by Gson.
 */
public class KeyMaterial implements KeyValueEntry, Serializable {
    public String keyValue;
    public String keyPart;
    public String checkValue;
    public String attributes;

    @Override
    public String getKeyValue() {
        return keyValue;
    }

    @Override
    public String getKeyPart() {
        return keyPart;
    }

    public String getCheckValue() {
        return checkValue;
    }

    public String getAttributes() {
        return attributes;
    }
}
