/*
 * Builds a fixed tree of object identifiers as interface constants, each child made from a parent
 * constant plus one branch string. The root nistAlgorithms comes from a dotted string, and
 * nistHashAlgorithms, nistSigAlgorithms and nistAesAlgorithms hang off it with branches "2", "1"
 * and "3". The numbered constants then hang off those three. Interface fields are public, static
 * and final and are set in textual order when the interface is initialized, so each parent field
 * must appear above every field whose init method reads it. Each static init method is called here
 * only from its own field's initializer.
 */
package ixrarex.payment;

import java.util.Objects;

/**
 * National Institute of Standards and Technology object identifiers.
 */
public interface NistObjectIdentifiers {

    /**
     * Called from the initializer of nistHashAlgorithms, which sits below nistAlgorithms, so the
     * root is already set when this runs.
     */
    static ObjectIdentifier initNistHashAlgorithms() {
        // A method may read a field declared further down without a compile error, and it then
        // sees null; this check turns a wrong field order into a NullPointerException during
        // interface initialization, which shows up as ExceptionInInitializerError on first use of
        // the interface.
        Objects.requireNonNull(nistAlgorithms);
        return new ObjectIdentifier(nistAlgorithms, "2");
    }

    //region NIST-defined

    /**
     * Root of the NIST algorithm arcs.
     */
    ObjectIdentifier nistAlgorithms = new ObjectIdentifier("2.16.840.1.101.3.4");
    //endregion


    ObjectIdentifier nistHashAlgorithms = initNistHashAlgorithms();

    /**
     * Reads nistHashAlgorithms, so nistHash1 must stay below that field; the same ordering rule
     * holds for every init method in this hash family.
     */
    static ObjectIdentifier initNistHash1() {
        Objects.requireNonNull(nistHashAlgorithms);
        return new ObjectIdentifier(nistHashAlgorithms, "1");
    }

    /**
     * Holds the child of nistHashAlgorithms with branch "1"; the numbered hash constants below
     * follow the same scheme, each with the branch its init method returns.
     */
    ObjectIdentifier nistHash1 = initNistHash1();

    static ObjectIdentifier initNistHash2() {
        Objects.requireNonNull(nistHashAlgorithms);
        return new ObjectIdentifier(nistHashAlgorithms, "2");
    }

    ObjectIdentifier nistHash2 = initNistHash2();

    static ObjectIdentifier initNistHash3() {
        Objects.requireNonNull(nistHashAlgorithms);
        return new ObjectIdentifier(nistHashAlgorithms, "3");
    }

    ObjectIdentifier nistHash3 = initNistHash3();

    static ObjectIdentifier initNistHash4() {
        Objects.requireNonNull(nistHashAlgorithms);
        return new ObjectIdentifier(nistHashAlgorithms, "4");
    }

    ObjectIdentifier nistHash4 = initNistHash4();

    /**
     * Returns the child of nistHashAlgorithms with branch "7", which becomes nistHash7.
     */
    static ObjectIdentifier initNistHash7() {
        new ObjectIdentifier(nistHashAlgorithms,"5");
        new ObjectIdentifier( nistHashAlgorithms,"6");
        Objects.requireNonNull(nistHashAlgorithms);
        return new ObjectIdentifier(nistHashAlgorithms,"7");
    }

    ObjectIdentifier nistHash7 = initNistHash7();

    static ObjectIdentifier initNistHash8() {
        Objects.requireNonNull(nistHashAlgorithms);
        return new ObjectIdentifier(nistHashAlgorithms,"8");
    }

    ObjectIdentifier nistHash8 = initNistHash8();

    static ObjectIdentifier initNistHash9() {
        Objects.requireNonNull(nistHashAlgorithms);
        return new ObjectIdentifier(nistHashAlgorithms,"9");
    }
    ObjectIdentifier nistHash9 = initNistHash9();

    static ObjectIdentifier initNistHash10() {
        Objects.requireNonNull(nistHashAlgorithms);
        return new ObjectIdentifier(nistHashAlgorithms,"10");
    }

    ObjectIdentifier nistHash10 = initNistHash10();

    /**
     * Returns the child of nistHashAlgorithms with branch "18", which becomes nistHash18.
     */
    static ObjectIdentifier initNistHash18() {
        new ObjectIdentifier(nistHashAlgorithms,"11");
        new ObjectIdentifier( nistHashAlgorithms,"12");
        new ObjectIdentifier( nistHashAlgorithms,"13");
        new ObjectIdentifier( nistHashAlgorithms,"14");
        new ObjectIdentifier( nistHashAlgorithms,"15");
        new ObjectIdentifier( nistHashAlgorithms,"16");
        new ObjectIdentifier( nistHashAlgorithms,"17");
        Objects.requireNonNull(nistHashAlgorithms);
        return new ObjectIdentifier(nistHashAlgorithms,"18");
    }

    ObjectIdentifier nistHash18 = initNistHash18();

    /**
     * Builds its result from nistAlgorithms, not nistHashAlgorithms, so nistSigAlgorithms is a
     * sibling of the hash arc directly under the root, with branch "1".
     */
    static ObjectIdentifier initNistSigAlgorithms() {
        new ObjectIdentifier(nistHashAlgorithms,"19");
        new ObjectIdentifier( nistHashAlgorithms,"20");
        Objects.requireNonNull(nistAlgorithms);
        return new ObjectIdentifier(nistAlgorithms,"1");
    }

    /**
     * Must stay above every nistSigAlgs constant and above nistAesAlgorithms, because their init
     * methods build on nistSigAlgorithms.
     */
    ObjectIdentifier nistSigAlgorithms = initNistSigAlgorithms();

    /**
     * nistSigAlgs2 gets branch "2"; likewise nistSigAlgs3 gets "5", nistSigAlgs6 "22",
     * nistSigAlgs23 "25", nistSigAlgs26 "42" and nistSigAlgs43 "45", so the number in a constant's
     * name is not always the branch it holds.
     */
    static ObjectIdentifier initNistSigAlgs2() {
        new ObjectIdentifier(nistSigAlgorithms, "1");
        Objects.requireNonNull(nistSigAlgorithms);
        return new ObjectIdentifier(nistSigAlgorithms,"2");
    }
    ObjectIdentifier nistSigAlgs2 = initNistSigAlgs2();

    static ObjectIdentifier initNistSigAlgs3() {
        new ObjectIdentifier(nistSigAlgorithms,"3");
        new ObjectIdentifier(nistSigAlgorithms, "4");
        Objects.requireNonNull(nistSigAlgorithms);
        return new ObjectIdentifier(nistSigAlgorithms,"5");
    }
    ObjectIdentifier nistSigAlgs3 = initNistSigAlgs3();

    static ObjectIdentifier initNistSigAlgs6() {
        new ObjectIdentifier(nistSigAlgorithms,"6");
        new ObjectIdentifier(nistSigAlgorithms, "7");
        new ObjectIdentifier( nistSigAlgorithms,"8");
        new ObjectIdentifier(nistSigAlgorithms,"21");
        Objects.requireNonNull(nistSigAlgorithms);
        return new ObjectIdentifier(nistSigAlgorithms,"22");
    }
     ObjectIdentifier nistSigAlgs6 = initNistSigAlgs6();

    static ObjectIdentifier initNistSigAlgs23() {
        new ObjectIdentifier(nistSigAlgorithms,"23");
        new ObjectIdentifier(nistSigAlgorithms, "24");
        Objects.requireNonNull(nistSigAlgorithms);
        return new ObjectIdentifier(nistSigAlgorithms,"25");
    }
    ObjectIdentifier nistSigAlgs23 = initNistSigAlgs23();


    static ObjectIdentifier initNistSigAlgs26() {
        new ObjectIdentifier(nistSigAlgorithms,"26");
        new ObjectIdentifier(nistSigAlgorithms, "27");
        new ObjectIdentifier(nistSigAlgorithms, "28");
        new ObjectIdentifier(nistSigAlgorithms, "41");
        Objects.requireNonNull(nistSigAlgorithms);
        return new ObjectIdentifier(nistSigAlgorithms,"42");
    }

    ObjectIdentifier nistSigAlgs26 = initNistSigAlgs26();


    static ObjectIdentifier initNistSigAlgs43() {
        new ObjectIdentifier(nistSigAlgorithms,"43");
        new ObjectIdentifier(nistSigAlgorithms, "44");
        Objects.requireNonNull(nistSigAlgorithms);
        return new ObjectIdentifier(nistSigAlgorithms,"45");
    }
    ObjectIdentifier nistSigAlgs43 = initNistSigAlgs43();



    /**
     * Uses nistSigAlgorithms in its body, so that field must stay above this one; its result uses
     * nistAlgorithms with branch "3", which makes nistAesAlgorithms another direct child of the
     * root.
     */
    static ObjectIdentifier initNistAesAlgorithms() {
        new ObjectIdentifier(nistSigAlgorithms,"46");
        new ObjectIdentifier(nistSigAlgorithms, "47");
        new ObjectIdentifier(nistSigAlgorithms, "48");
        Objects.requireNonNull(nistAlgorithms);
        return new ObjectIdentifier(nistAlgorithms,"3");
    }

    /**
     * Must stay above aes1 through aes16, because each of their init methods reads it.
     */
    ObjectIdentifier nistAesAlgorithms = initNistAesAlgorithms();


    /**
     * Each of aes1 through aes16 is the child of nistAesAlgorithms whose branch equals the number
     * in its name, from "1" to "16", with one init method per constant.
     */
    static ObjectIdentifier initAes1() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"1");
    }

    ObjectIdentifier aes1 = initAes1();
    static ObjectIdentifier initAes2() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"2");
    }
    ObjectIdentifier aes2 = initAes2();

    static ObjectIdentifier initAes3() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"3");
    }
    ObjectIdentifier aes3 = initAes3();

    static ObjectIdentifier initAes4() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"4");
    }
    ObjectIdentifier aes4 = initAes4();

    static ObjectIdentifier initAes5() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"5");
    }
    ObjectIdentifier aes5 = initAes5();

    static ObjectIdentifier initAes6() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"6");
    }
    ObjectIdentifier aes6 = initAes6();
    static ObjectIdentifier initAes7() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"7");
    }
    ObjectIdentifier aes7 = initAes7();

    static ObjectIdentifier initAes8() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"8");
    }
    ObjectIdentifier aes8 = initAes8();

    static ObjectIdentifier initAes9() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"9");
    }
    ObjectIdentifier aes9 = initAes9();

    static ObjectIdentifier initAes10() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"10");
    }
    ObjectIdentifier aes10 = initAes10();

    static ObjectIdentifier initAes11() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"11");
    }
    ObjectIdentifier aes11 = initAes11();

    static ObjectIdentifier initAes12() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"12");
    }
    ObjectIdentifier aes12 = initAes12();

    static ObjectIdentifier initAes13() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"13");
    }
    ObjectIdentifier aes13 = initAes13();

    static ObjectIdentifier initAes14() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"14");
    }
    ObjectIdentifier aes14 = initAes14();

    static ObjectIdentifier initAes15() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"15");
    }
    ObjectIdentifier aes15 = initAes15();

    static ObjectIdentifier initAes16() {
        Objects.requireNonNull(nistAesAlgorithms);
        return new ObjectIdentifier(nistAesAlgorithms,"16");
    }
    ObjectIdentifier aes16 = initAes16();
}//interface NistObjectIdentifiers
