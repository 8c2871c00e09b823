package ixrarex.payment;

import java.io.Serializable;

/**
 * The stored record of the reader type in use; its typeCode is the storage key.
 */
public class ReaderTypeRecord implements Serializable {
    public String typeCode;
}
