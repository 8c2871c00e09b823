/*
 * A serializable, mutable pair of strings, a key name and its value.
 */
package ixrarex.payment;

import java.io.Serializable;

public class NameValuePair implements Serializable {
    public String keyName;
    public String keyValue;

    public NameValuePair(String keyName, String keyValue) {
        this.keyName = keyName;
        this.keyValue = keyValue;
    }
}
