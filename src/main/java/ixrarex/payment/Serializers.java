/*
 * Shared default serializer and deserializer, created once when the class loads.
 */
package ixrarex.payment;

public class Serializers {
    public static final Serializer SERIALIZER = new DefaultSerializer();
    public static final Deserializer DESERIALIZER = new DefaultDeserializer();

    public Serializers() {
    }
}
