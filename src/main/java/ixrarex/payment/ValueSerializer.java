/*
 * A single-method contract that turns a typed object into a Serialized value.
 */
package ixrarex.payment;

import java.lang.reflect.Type;

public interface ValueSerializer<T> {
    Serialized serialize(T object, Type type, SerializeContext context);
}
