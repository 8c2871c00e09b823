package ixrarex.payment;

import java.io.Serializable;

/**
 * Fields returned by the external processing for the transaction: the MAC of its data.
 */
public class ExternalFields implements Serializable {
    public final String mac;

    public ExternalFields(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "ExternalFields{mac='" + mac + "'}";
    }
}
