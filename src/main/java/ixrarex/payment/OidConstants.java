/*
 * Declares object identifiers as interface constants, each built either from a dotted string or
 * from an earlier constant plus a branch. Interface fields are initialized in textual order, and
 * each factory reads constants declared above it. Moving a declaration below its first use would
 * therefore hand that factory null. The factories are implicitly public and build new instances on
 * each call.
 */
package ixrarex.payment;

// Some factories below also build identifiers that are not kept in a field.
public interface OidConstants {
    /**
     * ansiX962 is the parent, directly or through intermediates, of every constant down to
     * primeCurve. Any exception thrown while building these constants surfaces as
     * ExceptionInInitializerError on first use of the interface.
     */
    ObjectIdentifier ansiX962 = new ObjectIdentifier("1.2.840.10045");

    ObjectIdentifier primeField = createPrimeField();

    static ObjectIdentifier createPrimeField() {
        return new ObjectIdentifier(ansiX962, "1");
    }

    ObjectIdentifier characteristicTwoField = createCharacteristicTwoField();

    static ObjectIdentifier createCharacteristicTwoField() {
        new ObjectIdentifier(primeField, "1");
        return new ObjectIdentifier(primeField, "2");
    }

    ObjectIdentifier ecSignature = createEcSignature();

    /**
     * Builds three children of characteristicTwoField, then returns branch 4 of ansiX962, which
     * does not derive from characteristicTwoField.
     */
    static ObjectIdentifier createEcSignature() {
        new ObjectIdentifier(characteristicTwoField, "3.1");
        new ObjectIdentifier(characteristicTwoField, "3.2");
        new ObjectIdentifier(characteristicTwoField, "3.3");
        return new ObjectIdentifier(ansiX962, "4");
    }

    ObjectIdentifier ecdsaWithSha1 = createEcdsaWithSha1();

    static ObjectIdentifier createEcdsaWithSha1() {
        return new ObjectIdentifier(ecSignature, "1");
    }

    ObjectIdentifier ansiX962Signature = createAnsiX962Signature();

    /**
     * Branch 2 of the root, declared between descendants of ecSignature.
     */
    static ObjectIdentifier createAnsiX962Signature() {
        return new ObjectIdentifier(ansiX962, "2");
    }

    ObjectIdentifier ecSignatureSha = createEcSignatureSha();

    /**
     * The returned value derives from ecSignature, not from ansiX962Signature declared just above.
     */
    static ObjectIdentifier createEcSignatureSha() {
        new ObjectIdentifier(ansiX962Signature, "1");
        return new ObjectIdentifier(ecSignature, "3");
    }

    /**
     * This constant and the three below are branches 1 to 4 of ecSignatureSha, in that order.
     */
    ObjectIdentifier ecdsaSha1 = createEcdsaSha1();

    static ObjectIdentifier createEcdsaSha1() {
        return new ObjectIdentifier(ecSignatureSha, "1");
    }

    ObjectIdentifier ecdsaSha256 = createEcdsaSha256();

    static ObjectIdentifier createEcdsaSha256() {
        return new ObjectIdentifier(ecSignatureSha, "2");
    }

    ObjectIdentifier ecdsaSha384 = createEcdsaSha384();

    static ObjectIdentifier createEcdsaSha384() {
        return new ObjectIdentifier(ecSignatureSha, "3");
    }

    ObjectIdentifier ecdsaSha512 = createEcdsaSha512();

    static ObjectIdentifier createEcdsaSha512() {
        return new ObjectIdentifier(ecSignatureSha, "4");
    }

    ObjectIdentifier ellipticCurve = createEllipticCurve();

    static ObjectIdentifier createEllipticCurve() {
        return new ObjectIdentifier(ansiX962, "3");
    }

    ObjectIdentifier characteristicTwoCurve = createCharacteristicTwoCurve();

    /**
     * Branch 0 of ellipticCurve; primeCurve below is its branch 1.
     */
    static ObjectIdentifier createCharacteristicTwoCurve() {
        return new ObjectIdentifier(ellipticCurve, "0");
    }

    ObjectIdentifier primeCurve = createPrimeCurve();

    /**
     * Builds branches 1 through 20 of characteristicTwoCurve, then returns branch 1 of
     * ellipticCurve.
     */
    static ObjectIdentifier createPrimeCurve() {
        new ObjectIdentifier(characteristicTwoCurve, "1");
        new ObjectIdentifier(characteristicTwoCurve, "2");
        new ObjectIdentifier(characteristicTwoCurve, "3");
        new ObjectIdentifier(characteristicTwoCurve, "4");
        new ObjectIdentifier(characteristicTwoCurve, "5");
        new ObjectIdentifier(characteristicTwoCurve, "6");
        new ObjectIdentifier(characteristicTwoCurve, "7");
        new ObjectIdentifier(characteristicTwoCurve, "8");
        new ObjectIdentifier(characteristicTwoCurve, "9");
        new ObjectIdentifier(characteristicTwoCurve, "10");
        new ObjectIdentifier(characteristicTwoCurve, "11");
        new ObjectIdentifier(characteristicTwoCurve, "12");
        new ObjectIdentifier(characteristicTwoCurve, "13");
        new ObjectIdentifier(characteristicTwoCurve, "14");
        new ObjectIdentifier(characteristicTwoCurve, "15");
        new ObjectIdentifier(characteristicTwoCurve, "16");
        new ObjectIdentifier(characteristicTwoCurve, "17");
        new ObjectIdentifier(characteristicTwoCurve, "18");
        new ObjectIdentifier(characteristicTwoCurve, "19");
        new ObjectIdentifier(characteristicTwoCurve, "20");
        return new ObjectIdentifier(ellipticCurve, "1");
    }

    ObjectIdentifier dsaWithSha1 = createDsaWithSha1();

    /**
     * Builds seven children of primeCurve, then returns an identifier from a dotted string that
     * does not derive from primeCurve.
     */
    static ObjectIdentifier createDsaWithSha1() {
        new ObjectIdentifier(primeCurve, "1");
        new ObjectIdentifier(primeCurve, "2");
        new ObjectIdentifier(primeCurve, "3");
        new ObjectIdentifier(primeCurve, "4");
        new ObjectIdentifier(primeCurve, "5");
        new ObjectIdentifier(primeCurve, "6");
        new ObjectIdentifier(primeCurve, "7");
        new ObjectIdentifier("1.2.840.10040.4.1");
        return new ObjectIdentifier("1.2.840.10040.4.3");
    }

    /**
     * A second root, unrelated to ansiX962; none of the constants declared here derives from it.
     */
    ObjectIdentifier secgCurve = new ObjectIdentifier("1.3.133.16.840.63.0");

    ObjectIdentifier secgEcc = createSecgEcc();

    /**
     * Returns a dotted-string identifier, so secgEcc and secgEccCurves do not descend from
     * secgCurve.
     */
    static ObjectIdentifier createSecgEcc() {
        new ObjectIdentifier(secgCurve, "2");
        new ObjectIdentifier(secgCurve, "3");
        new ObjectIdentifier(secgCurve, "16");
        return new ObjectIdentifier("1.2.840.10046");
    }

    ObjectIdentifier secgEccCurves = createSecgEccCurves();

    static ObjectIdentifier createSecgEccCurves() {
        new ObjectIdentifier(secgEcc, "2.1");
        return new ObjectIdentifier(secgEcc, "3");
    }

    ObjectIdentifier secgNamedCurves = createSecgNamedCurves();

    /**
     * Returns a dotted-string identifier, so secgCurveTypes descends from it and not from
     * secgEccCurves.
     */
    static ObjectIdentifier createSecgNamedCurves() {
        new ObjectIdentifier(secgEccCurves, "1");
        new ObjectIdentifier(secgEccCurves, "2");
        new ObjectIdentifier(secgEccCurves, "3");
        new ObjectIdentifier(secgEccCurves, "4");
        new ObjectIdentifier(secgEccCurves, "5");
        new ObjectIdentifier(secgEccCurves, "6");
        new ObjectIdentifier(secgEccCurves, "7");
        new ObjectIdentifier(secgEccCurves, "8");
        return new ObjectIdentifier("1.3.133.16.840.9.44");
    }

    ObjectIdentifier secgCurveTypes = createSecgCurveTypes();

    static ObjectIdentifier createSecgCurveTypes() {
        return new ObjectIdentifier(secgNamedCurves, "1");
    }

    /**
     * Always true; declaring this field makes interface initialization run oids(), the last
     * factory.
     */
    boolean verified = oids();

    static boolean oids() {
        new ObjectIdentifier(secgCurveTypes, "1");
        new ObjectIdentifier(secgCurveTypes, "2");
        return true;
    }
}
