/*
 * SignatureSink over an output stream and an array of JCA Signature objects. getStream hands out
 * the current stream, which starts as the given output. encodeSignatures signs with each Signature
 * in array order and DER-encodes the values as a set.
 */
package ixrarex.payment;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

public class SignedOutputStream implements SignatureSink {

    public final SignerOwner owner;
    public final OutputStream output;
    public final Signature[] signature;
    public OutputStream current;

    public SignedOutputStream(SignerOwner signer, OutputStream out, Signature[] signature) {
        this.owner = signer;
        this.output = out;
        this.signature = signature;
        this.current = out;
    }

    @Override
    public SignerInfo getSignerInfo() {
        return this.owner.signer;
    }

    @Override
    public OutputStream getStream() {
        return current;
    }

    @Override
    public byte[] encodeSignatures() {
        // Signature.sign resets each object, so call this once, when the signed data is complete.
        // IO and signature failures are rethrown as SignatureException2 with the cause attached.
        try {
            ElementList signers = new ElementList(10);
            for (int i = 0; i < signature.length; i++) {
                signers.add(new DerSignatureValue(signature[i].sign()));
            }
            return new DerSetEncoder(signers).encode("DER");
        } catch (IOException e) {
            throw new SignatureException2(Strings.newBuilder("exception encoding signature: ").append(e.getMessage()).toString(), e);
        } catch (SignatureException e) {
            throw new SignatureException2(Strings.newBuilder("exception obtaining signature: ").append(e.getMessage()).toString(), e);
        }
    }
}
