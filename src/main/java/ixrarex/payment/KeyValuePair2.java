/*
 * Mutable string pair shown as key:value; for example key "a" and value "b" give "a:b", and a null
 * part prints as null.
 */
package ixrarex.payment;

public class KeyValuePair2 {

    public String key;
    public String value;

    public KeyValuePair2(
            String key,
            String value
    ) {
        this.key = key;
        this.value = value;
    }

    public String toKeyValueString() {
        return key + ":" + value;
    }
}
