/*
 * ASN.1 octet string whose encoding writes the stored bytes as they are under tag 4. It is always
 * primitive and acts as its own DER and DL form.
 */
package ixrarex.payment;

import java.io.IOException;

public class RawBytesValue extends OctetStringValue3 {
    public RawBytesValue(byte[] bytes) {
        super(bytes);
    }

	// Tag 4 is the octet string tag.
	@Override
	public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
		 out.writeEncoded(withTag, 4, bytes);
	}

	@Override
	public int encodedLength() {
		// One tag byte, plus the length field, plus the contents: for 10 bytes, 1 +
		// encodedSize(10) + 10.
		return Asn1Length.encodedSize(bytes.length) + 1 + bytes.length;
	}

	@Override
	public boolean isConstructed() {
		return false;
	}

	@Override
	public Asn1Primitive toDerForm() {
		return this;
	}

	@Override
	public Asn1Primitive toDLObject() {
		return this;
	}
}
