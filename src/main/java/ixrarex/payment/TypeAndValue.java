package ixrarex.payment;

/**
 * One attribute of an X.500 name (an AttributeTypeAndValue): the attribute's type, an object
 * identifier such as 2.5.4.3 (CN), and its value. RxPlugins writes it as "type=value" text.
 */
public class TypeAndValue {
    public final ObjectIdentifier type;
    public final Source value;

    public TypeAndValue(ObjectIdentifier type, Source value) {
        this.type = type;
        this.value = value;
    }
}
