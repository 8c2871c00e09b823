/*
 * Request holding the data to MAC. It reports the MAC_CALCULATION profile and prints as "Data to
 * mac: <data>, ".
 */
package ixrarex.payment;

public class MacDataRequest extends ProfileSource {
    public final String data;

    public MacDataRequest(String data) {
        this.data = data;
    }

    @Override
    public KeyOperation2 getProfile() {
        return KeyOperation2.MAC_CALCULATION;
    }

    @Override
    public String toString() {
        return String.format("Data to mac: %s, ", data);
    }
}
