/*
 * Represents an ASN.1 BOOLEAN holding one raw content byte, where any nonzero byte counts as true.
 * Equality and hashing use the truth value, and toDerForm swaps in the shared canonical TRUE or
 * FALSE constant.
 */
package ixrarex.payment;

import java.io.IOException;

public class BooleanValue
    extends Asn1Primitive
{
    public static final BooleanValue FALSE = new BooleanValue((byte)0);
    public static final BooleanValue TRUE = new BooleanValue((byte)-1);

    public final byte value;

    public BooleanValue(
        byte value)
    {
        this.value = value;
    }


    @Override
    public int encodedLength() {
        // Three bytes: the tag, a length of 1, and the single content byte.
        return 3;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int hashCode()
    {
        return booleanValue() ? 1 : 0;
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other)
    {
        if (!(other instanceof BooleanValue))
        {
            return false;
        }

        BooleanValue that = (BooleanValue)other;

        // Raw bytes 5 and -1 compare equal here, because both read as true.
        return this.booleanValue() == that.booleanValue();
    }

    @Override
    public Asn1Primitive toDerForm() {
        return booleanValue() ? TRUE : FALSE;
    }

    public boolean booleanValue()
    {
        return value != 0;
    }

    public String toString()
    {
        return booleanValue() ? "TRUE" : "FALSE";
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        if (withTag) {
            // BOOLEAN tag
            out.out.write(1);
        }
        int length = 1;
        out.writeLength(length);
        // Writes the stored byte as is, so a value of 5 goes out as 0x05 unless toDerForm was
        // applied first.
        out.out.write(value);
    }
}
