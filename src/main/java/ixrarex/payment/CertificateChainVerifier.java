/*
 * Finds the issuer of an X.509 certificate among a fixed set of CA certificates. The constructor
 * groups the CAs by subject principal into insertion-ordered sets. findIssuer takes the set filed
 * under the certificate's issuer principal and returns the first candidate whose public key
 * verifies the certificate's signature. Equality and hash code depend only on that map.
 */
package ixrarex.payment;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChainVerifier implements IssuerLookup {
    public final Map<X500Principal, Set<X509Certificate>> issuerCertificates;

    public CertificateChainVerifier(X509Certificate... x509CertificateArr) {
        ParamChecks.checkParameterNotNull(x509CertificateArr, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : x509CertificateArr) {
            X500Principal subjectX500Principal = ((X509Certificate) obj).getSubjectX500Principal();
            String str2 = "caCert.subjectX500Principal";
            ParamChecks.checkValueNotNull(subjectX500Principal, str2);
            // The set for a subject is created the first time that subject appears, so several CAs
            // with the same subject name all stay candidates, in the order given.
            Object obj2 = linkedHashMap.get(subjectX500Principal);
            if (obj2 == null) {
                Object linkedHashSet = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, linkedHashSet);
                obj2 = linkedHashSet;
            }
            ((Set) obj2).add(obj);
        }
        this.issuerCertificates = linkedHashMap;
    }

    @Override
    public X509Certificate findIssuer(X509Certificate x509Certificate) {
        ParamChecks.checkParameterNotNull(x509Certificate, "cert");
        X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
        // No CA has a subject equal to the certificate's issuer name.
        Set<X509Certificate> set = (Set) this.issuerCertificates.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        for (Object next : set) {
            X509Certificate candidate = (X509Certificate) next;
            try {
                // verify throws when the signature does not match this key. The catch then moves
                // on to the next candidate, and it also absorbs any other exception.
                x509Certificate.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception e) {
                // not signed by this candidate, try the next one
            }
        }
        // Names matched, but no candidate key verified the signature.
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateChainVerifier) && ParamChecks.areEqual(((CertificateChainVerifier) obj).issuerCertificates, this.issuerCertificates));
    }

    @Override
    public int hashCode() {
        return this.issuerCertificates.hashCode();
    }
}
