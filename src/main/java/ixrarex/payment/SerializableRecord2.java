/*
 * Serializable class with no fields or behaviour of its own.
 */
package ixrarex.payment;

import java.io.Serializable;

public class SerializableRecord2 implements Serializable {
    public SerializableRecord2() {

    }
}
