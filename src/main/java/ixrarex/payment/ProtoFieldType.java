/*
 * Lists field kinds, each holding its default value; ENUM and MESSAGE default to null.
 */
package ixrarex.payment;

public enum ProtoFieldType {
    INT(0),
    LONG(0L),
    FLOAT(0f),
    DOUBLE(0d),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null),
    ;

    public final Object defaultValue;

    ProtoFieldType(Object object) {
        defaultValue = object;
    }
}
