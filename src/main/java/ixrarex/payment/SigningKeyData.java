package ixrarex.payment;

import java.security.cert.Certificate;

/**
 * A generated signing key: the challenge it was made for, the key's certificate chain and the
 * encoded certificate of the key encoder key.
 */
public class SigningKeyData {

    public final byte[] challenge;
    public final Certificate[] certificateChain;
    public final byte[] encoderCertificate;

    public SigningKeyData(byte[] challenge, Certificate[] certificateChain, byte[] encoderCertificate) {
        this.challenge = challenge;
        this.certificateChain = certificateChain;
        this.encoderCertificate = encoderCertificate;
    }
}
