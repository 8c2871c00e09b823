/*
 * Abstract ASN.1 OCTET STRING holding a byte array. Equality and hashing go by the bytes, both the
 * DER form and the DL form are a RawBytesValue built from the bytes, and toString prints '#'
 * followed by hex. getInstance converts an arbitrary object. Null or an existing instance is
 * returned as is, and a byte[] is parsed and checked again. A tagged object yields its base object
 * when that is an octet string. Anything else throws IllegalArgumentException.
 */
package ixrarex.payment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

public abstract class OctetStringValue3 extends Asn1Primitive {
    /**
     * Never null after construction: the constructor rejects null with the message "'string'
     * cannot be null".
     */
    public byte[] bytes;

    @Override
    public int hashCode() {
        return RxPlugins.hashBytes(this.bytes);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive that) {
        if (that instanceof OctetStringValue3) {
            OctetStringValue3 other = (OctetStringValue3)that;
            return Arrays.equals(this.bytes, other.bytes);
        } else {
            return false;
        }
    }

    public OctetStringValue3(byte[] bytes) {
        super();
        this.bytes = (byte[])Objects.requireNonNull(bytes, "'string' cannot be null");
    }

    /**
     * Each call returns a new stream positioned at the first byte.
     */
    public InputStream getStream() {
        return (InputStream)(new ByteArrayInputStream(this.bytes));
    }

    @Override
    public Asn1Primitive toPrimitive() {
        return (Asn1Primitive)this;
    }

    @Override
    public Asn1Primitive toDerForm() {
        return (Asn1Primitive)(new RawBytesValue(this.bytes));
    }

    public Asn1Primitive toDLObject() {
        return (Asn1Primitive)(new RawBytesValue(this.bytes));
    }

    /**
     * The hex output is read as ISO-8859-1, one char per byte, so two content bytes print as '#'
     * followed by four hex digits.
     */
    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("#");
        byte[] octets = this.bytes;
        HexTable encoder = HexEncoder.encoder;
        return builder.append(new String(HexEncoder.encode(octets, 0, octets.length), StandardCharsets.ISO_8859_1)).toString();
    }

    /**
     * A byte[] is decoded with fromByteArray, and the result goes back through getInstance. Bytes
     * that decode to some other object therefore end in the "illegal object" exception. A decode
     * IOException becomes an IllegalArgumentException carrying its message.
     */
    public static OctetStringValue3 getInstance(Object instance) {
        if (instance != null && !(instance instanceof OctetStringValue3)) {
            StringBuilder builder;
            if (instance instanceof byte[]) {
                try {
                    return getInstance(Asn1Primitive.fromByteArray((byte[])instance));
                } catch (IOException e) {

                    builder = Strings.newBuilder("failed to construct OCTET STRING from byte[]: ");
                    String message = e.getMessage();
                    throw new IllegalArgumentException(builder.append(message).toString());
                }
            } else {
                // For a tagged object, only a base object that is already an octet string is
                // accepted; any other base object falls through to the error, which names the
                // tagged object's class.
                if (instance instanceof Asn1TaggedObject) {
                    Asn1Primitive object = ((Asn1TaggedObject)instance).getBaseObject();
                    if (object instanceof OctetStringValue3) {
                        return (OctetStringValue3)object;
                    }
                }

                builder = Strings.newBuilder("illegal object in getInstance: ");
                Class<?> instanceClass = instance.getClass();
                throw new IllegalArgumentException(builder.append(instanceClass.getName()).toString());
            }
        } else {
            return (OctetStringValue3)instance;
        }
    }
}
