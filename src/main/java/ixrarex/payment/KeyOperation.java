/*
 * Key-handling operations, each carrying a fixed string name that getValue returns as the
 * constant's value.
 */
package ixrarex.payment;

public enum KeyOperation implements Defaultable {
    LOAD_KEY("LoadKey"),
    GENERATE_MAC("GenerateMac"),
    GENERATE_ENCRYPTION_KEY("GenerateEncryptionKey"),
    UNKNOWN("Unknown");

    public final String value;

    KeyOperation(String value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
