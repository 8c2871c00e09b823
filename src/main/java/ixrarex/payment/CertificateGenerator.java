/*
 * Produces a certificate for a stored key and signs it with a freshly generated key pair. call
 * generates a key pair under SIGNING_KEYS_ALIAS from random UUID bytes and reads that alias's
 * certificate chain. It makes sure KeyEncoderKey exists and builds an X.509 version 3 to-be-signed
 * structure whose subject public key is KeyEncoderKey's, then signs it with the new private key.
 * The UUID bytes, the chain and the encoded certificate are returned together, and the signing
 * entry is deleted last. Every failure reaches the caller unchanged through sneakyThrow.
 */
package ixrarex.payment;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.Vector;

/**
 * Runs as a ThrowingSupplier and keeps no state beyond the holder, whose paymentStore supplies
 * both the key store and the key generator.
 */
public final class CertificateGenerator implements ThrowingSupplier {
    public final KeyStoreHolder keyStoreHolder;

    @Override
    public final SigningKeyData call() {
        try {
            final KeyStoreHolder holder = keyStoreHolder;
            Objects.requireNonNull(holder);
            // Fresh random bytes on every call; they are given to the generator with the alias and
            // returned unchanged in the result.
            final byte[] bytes = UUID.randomUUID().toString().getBytes();
            final SigningKeyGenerator generator = (SigningKeyGenerator) holder.paymentStore.keyGenerator;
            Objects.requireNonNull(generator);
            try {
                // Key-generation failures are wrapped in GenerationException; every other
                // exception goes to the outer catch.
                generator.generateKeyPair("SIGNING_KEYS_ALIAS", bytes);
            } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
                throw new KeyStoreErrors.GenerationException(e);
            }
            Certificate[] certificateChain;
            try {
                final KeyStore keyStore = holder.paymentStore.getKeyStore();
                certificateChain = keyStore.getCertificateChain("SIGNING_KEYS_ALIAS");
            } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
                Log2.error(e);
                certificateChain = null;
            }
            // KeyEncoderKey is created only when it is missing, so repeated calls reuse one key
            // instead of replacing it.
            if (!holder.paymentStore.getKeyStore().containsAlias("KeyEncoderKey")) {
                holder.paymentStore.createKey("KeyEncoderKey");
            }
            // This public key, not the new signing key, becomes the certificate's subject public
            // key info.
            PublicKey public1 = holder.paymentStore.getKeyStore().getCertificate("KeyEncoderKey").getPublicKey();

            final PaymentKeyStore store = holder.paymentStore;
            Objects.requireNonNull(store);
            final Calendar at = Calendar.getInstance();
            // Field 5 is Calendar.DATE, so validity starts two days before now; with the ten years
            // added below, the window spans ten years and two days.
            at.add(5, -2);
            final Date startDate = at.getTime();
            final Calendar until = Calendar.getInstance();
            until.add(Calendar.YEAR, 10);
            final Date endDate = until.getTime();

            // The new signing private key, read with a null password; it is the key that signs the
            // certificate.
            final PrivateKey private1 = (PrivateKey) store.getKeyStore().getKey("SIGNING_KEYS_ALIAS", null);

            Objects.requireNonNull(store.keyGenerator);
            CertificateSigner build;
            PairSequence publicKeyInfo = PairSequence.getInstance(public1.getEncoded());

            DistinguishedName mIssuer = new DistinguishedName("");
            DistinguishedName mSubject = new DistinguishedName("");

            SignatureEngine mSigner = new SignatureEngine("");

            // A composite key needs one Signature per algorithm listed in the signer's parameters,
            // all fed the same bytes; any other key uses a single Signature.
            if (private1 instanceof CompositeKey) {
                final CompositeKey compositeKey = (CompositeKey) private1;
                try {
                    Objects.requireNonNull(compositeKey);
                    final AsnSequence algorithms = AsnSequence.getInstance(mSigner.signer.parameters);
                    final int size = algorithms.size();
                    final Signature[] signatures = new Signature[size];
                    // One signature per algorithm, each signing with the composite key's key at
                    // the same position
                    for (int index = 0; index != size; index++) {
                        signatures[index] = mSigner.engine.createSignature(SignerInfo.getInstance(algorithms.getObjectAt(index)));
                        signatures[index].initSign(compositeKey.getPrivateKeys().get(index));
                    }
                    // Chain one signature stream per algorithm
                    OutputStream stream = new SignatureOutputStream(signatures[0]);
                    int index = 1;
                    // For three algorithms the nesting gives Split(Split(s0, s1), s2), a single
                    // stream that the TBS encoding is written to.
                    while (index != size) {
                        SignatureOutputStream next = new SignatureOutputStream(signatures[index]);
                        stream = new SplitOutputStream(stream, next);
                        index++;
                    }
                    build = new CompositeSigner(mSigner, stream, signatures);
                } catch (GeneralSecurityException e) {
                    throw new WrappedException("cannot create signer: " + e.getMessage(), e);
                }
            } else {
                try {
                    final Signature signature = mSigner.engine.createSignature(mSigner.signer);
                    final SignerInfo algorithm = mSigner.signer;
                    signature.initSign(private1);
                    build = new SimpleSigner(mSigner, signature, algorithm);

                } catch (GeneralSecurityException e) {
                    throw new WrappedException("cannot create signer: " + e.getMessage(), e);
                }
            }
            // A new random 32-bit serial on each call.
            final BigInteger serialNumber = BigInteger.valueOf(new Random().nextInt());
            final CertificateTime notBefore = new CertificateTime(startDate);
            final CertificateTime notAfter = new CertificateTime(endDate);
            ExtensionList ansi = null;

            final Hashtable hashtable = new Hashtable();
            Vector extensionOrder = new Vector();
            SignerInfo signatureAlgorithm = build.getAlgorithm();
            if (!extensionOrder.isEmpty()) {
                final CertificateExtension[] array = new CertificateExtension[extensionOrder.size()];
                for (int index = 0; index != extensionOrder.size(); ++index) {
                    array[index] = (CertificateExtension) hashtable.get(extensionOrder.elementAt(index));
                }

                ansi = new ExtensionList(array);
                TypedReferenceId extensionId = CertificateExtension.EXTENSION_ID;
                CertificateExtension extension = (CertificateExtension) ansi.extensionsByOid.get(extensionId);
            }

            CertificateData tRCertificate;

            try {
                // Both mandatory fields are checked before any encoding starts; the signer and the
                // parse of the subject key above supply them.
                if (signatureAlgorithm == null || publicKeyInfo == null) {
                    throw new IllegalStateException("not all mandatory fields set in V3 TBScertificate generator");
                }

                // Fields are added in X.509 TBSCertificate order: explicit [0] version, serial,
                // signature algorithm, issuer, validity, subject, subject key info, then the
                // optional [3] extensions; the version integer 2 denotes version 3.
                AsnVector v3Var = new AsnVector(10);
                TaggedObject tag = new TaggedObject(true, 0, new AsnInteger(2L));
                v3Var.add(tag);
                AsnInteger serial = new AsnInteger(serialNumber);
                v3Var.add(serial);
                v3Var.add(signatureAlgorithm);
                v3Var.add(mIssuer);

                // Validity is a nested two-element sequence, notBefore first and then notAfter.
                AsnVector validity = new AsnVector(2);
                validity.add(notBefore);
                validity.add(notAfter);
                DerSequence validitySequence = new DerSequence(validity);
                v3Var.add(validitySequence);
                v3Var.add(mSubject);
                v3Var.add(publicKeyInfo);
                if (ansi != null) {
                    tag = new TaggedObject(true, 3, ansi);
                    v3Var.add(tag);
                }

                AsnObject tBScert = TbsCertificate.getInstance(new DerSequence(v3Var));

                final SignerInfo certificateAlgorithm = build.getAlgorithm();
                // The TBS encoding is streamed into the signer, and the stream is closed before
                // getSignature reads the result.
                final OutputStream macStream = build.getOutputStream();
                tBScert.encodeTo(macStream, "");
                macStream.close();
                byte[] mac = build.getSignature();

                // The final certificate is the sequence of TBS structure, signature algorithm and
                // signature bit string.
                final AsnVector certificateV3 = new AsnVector(10);
                certificateV3.add(tBScert);
                certificateV3.add(certificateAlgorithm);
                certificateV3.add(new BitStringValue((byte[]) mac));
                DerSequence certV = new DerSequence(certificateV3);

                if ((Object) certV instanceof CertificateData) {
                    tRCertificate = (CertificateData) (Object) certV;
                } else {
                    AsnSequence sequence = AsnSequence.getInstance(certV);
                    tRCertificate = new CertificateData(sequence);
                }
                ExtensionList ansi1 = tRCertificate.tbsCertificate.extensions;

            } catch (IOException e) {
                // An IOException while encoding or signing becomes an IllegalArgumentException
                // without its cause.
                throw new IllegalArgumentException("cannot produce certificate signature");
            }

            final byte[] key = tRCertificate.getEncoded();

            // The signing entry is deleted only after the certificate has been encoded; an
            // exception thrown earlier leaves it in the key store.
            holder.paymentStore.getKeyStore().deleteEntry("SIGNING_KEYS_ALIAS");

            return new SigningKeyData(bytes, certificateChain, key);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    public CertificateGenerator(KeyStoreHolder keyStoreHolder) {
        this.keyStoreHolder = keyStoreHolder;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape a method that does not declare it;
        // the method never returns normally, and its return type lets callers write throw.
        throw (T) thrown;
    }
}
