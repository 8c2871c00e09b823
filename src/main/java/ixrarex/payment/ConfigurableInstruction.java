/*
 * RequestTask2 fixed to SerializableRecord2 that only passes its provider and reader style to the
 * parent constructor.
 */
package ixrarex.payment;

public class ConfigurableInstruction extends RequestTask2<SerializableRecord2> {

    public ConfigurableInstruction(SerializableRecord2 provider,
                                   ReaderStyle style) {
        super(provider, style);
    }
}
