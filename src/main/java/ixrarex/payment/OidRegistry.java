/*
 * Builds a tree of object identifiers under one root as interface constants, each made from an
 * already built parent plus a relative arc string that may hold several components, such as "2.1".
 * Constants initialize in declaration order when the interface first initializes, so each parent
 * must be declared above the constant whose helper extends it; moved below, the helper would read
 * a null parent. Several helpers also construct identifiers they discard, so only the returned one
 * is held in a constant.
 */
package ixrarex.payment;

public interface OidRegistry {
    /**
     * Parent of the first-level arcs 1 to 4; the constant names spell each identifier's path from
     * here, so OID_ARC_1_2_1 is this root's arc 1, then 2, then 1.
     */
    ObjectIdentifier OID_ROOT = new ObjectIdentifier("1.3.6.1.4.1.22554");

    ObjectIdentifier OID_ARC_1 = createOidArc1();

    static ObjectIdentifier createOidArc1() {
        return new ObjectIdentifier(OID_ROOT, "1");
    }

    ObjectIdentifier OID_ARC_1_1 = createOidArc1_1();

    static ObjectIdentifier createOidArc1_1() {
        return new ObjectIdentifier(OID_ARC_1, "1");
    }

    ObjectIdentifier OID_ARC_1_2_1 = createOidArc1_2_1();

    /**
     * A two-component step: "2.1" goes under OID_ARC_1 with no constant for the arc in between.
     */
    static ObjectIdentifier createOidArc1_2_1() {
        return new ObjectIdentifier(OID_ARC_1, "2.1");
    }

    ObjectIdentifier OID_ARC_1_1_2 = createOidArc1_1_2();

    /**
     * Builds arcs 2.2, 2.3 and 2.4 under OID_ARC_1 and arc 1 under OID_ARC_1_1, drops all four,
     * and keeps only arc 2 under OID_ARC_1_1.
     */
    static ObjectIdentifier createOidArc1_1_2() {
        new ObjectIdentifier(OID_ARC_1, "2.2");
        new ObjectIdentifier(OID_ARC_1, "2.3");
        new ObjectIdentifier(OID_ARC_1, "2.4");
        new ObjectIdentifier(OID_ARC_1_1, "1");
        return new ObjectIdentifier(OID_ARC_1_1, "2");
    }

    ObjectIdentifier OID_ARC_1_2_1_2 = createOidArc1_2_1_2();

    /**
     * Arc 1 under OID_ARC_1_2_1 is built and dropped; arc 2 is kept.
     */
    static ObjectIdentifier createOidArc1_2_1_2() {
        new ObjectIdentifier(OID_ARC_1_2_1, "1");
        return new ObjectIdentifier(OID_ARC_1_2_1, "2");
    }

    ObjectIdentifier OID_ARC_2 = createOidArc2();

    /**
     * Builds arcs 1.2, 1.22 and 1.42 under both OID_ARC_1_1_2 and OID_ARC_1_2_1_2 and drops all
     * six, so both of those constants must already be set when OID_ARC_2 is initialized; the
     * result is the root's arc 2.
     */
    static ObjectIdentifier createOidArc2() {
        new ObjectIdentifier(OID_ARC_1_1_2, "1.2");
        new ObjectIdentifier(OID_ARC_1_1_2, "1.22");
        new ObjectIdentifier(OID_ARC_1_1_2, "1.42");
        new ObjectIdentifier(OID_ARC_1_2_1_2, "1.2");
        new ObjectIdentifier(OID_ARC_1_2_1_2, "1.22");
        new ObjectIdentifier(OID_ARC_1_2_1_2, "1.42");
        return new ObjectIdentifier(OID_ROOT, "2");
    }

    ObjectIdentifier OID_ARC_2_1 = createOidArc2_1();

    static ObjectIdentifier createOidArc2_1() {
        return new ObjectIdentifier(OID_ARC_2, "1");
    }

    ObjectIdentifier OID_ARC_2_1_2 = createOidArc2_1_2();

    /**
     * Arc 1 under OID_ARC_2_1 is built and dropped.
     */
    static ObjectIdentifier createOidArc2_1_2() {
        new ObjectIdentifier(OID_ARC_2_1, "1");
        return new ObjectIdentifier(OID_ARC_2_1, "2");
    }

    ObjectIdentifier OID_ARC_2_1_3 = createOidArc2_1_3();

    static ObjectIdentifier createOidArc2_1_3() {
        return new ObjectIdentifier(OID_ARC_2_1, "3");
    }

    /**
     * Parent of the eight constants below it, arcs 1 to 8; OID_ARC_2_3 follows the same pattern.
     */
    ObjectIdentifier OID_ARC_2_2 = createOidArc2_2();

    static ObjectIdentifier createOidArc2_2() {
        return new ObjectIdentifier(OID_ARC_2, "2");
    }

    ObjectIdentifier OID_ARC_2_2_1 = createOidArc2_2_1();

    static ObjectIdentifier createOidArc2_2_1() {
        return new ObjectIdentifier(OID_ARC_2_2, "1");
    }

    ObjectIdentifier OID_ARC_2_2_2 = createOidArc2_2_2();

    static ObjectIdentifier createOidArc2_2_2() {
        return new ObjectIdentifier(OID_ARC_2_2, "2");
    }

    ObjectIdentifier OID_ARC_2_2_3 = createOidArc2_2_3();

    static ObjectIdentifier createOidArc2_2_3() {
        return new ObjectIdentifier(OID_ARC_2_2, "3");
    }

    ObjectIdentifier OID_ARC_2_2_4 = createOidArc2_2_4();

    static ObjectIdentifier createOidArc2_2_4() {
        return new ObjectIdentifier(OID_ARC_2_2, "4");
    }

    ObjectIdentifier OID_ARC_2_2_5 = createOidArc2_2_5();

    static ObjectIdentifier createOidArc2_2_5() {
        return new ObjectIdentifier(OID_ARC_2_2, "5");
    }

    ObjectIdentifier OID_ARC_2_2_6 = createOidArc2_2_6();

    static ObjectIdentifier createOidArc2_2_6() {
        return new ObjectIdentifier(OID_ARC_2_2, "6");
    }

    ObjectIdentifier OID_ARC_2_2_7 = createOidArc2_2_7();

    static ObjectIdentifier createOidArc2_2_7() {
        return new ObjectIdentifier(OID_ARC_2_2, "7");
    }

    ObjectIdentifier OID_ARC_2_2_8 = createOidArc2_2_8();

    static ObjectIdentifier createOidArc2_2_8() {
        return new ObjectIdentifier(OID_ARC_2_2, "8");
    }

    ObjectIdentifier OID_ARC_2_3 = createOidArc2_3();

    static ObjectIdentifier createOidArc2_3() {
        return new ObjectIdentifier(OID_ARC_2, "3");
    }

    ObjectIdentifier OID_ARC_2_3_1 = createOidArc2_3_1();

    static ObjectIdentifier createOidArc2_3_1() {
        return new ObjectIdentifier(OID_ARC_2_3, "1");
    }

    ObjectIdentifier OID_ARC_2_3_2 = createOidArc2_3_2();

    static ObjectIdentifier createOidArc2_3_2() {
        return new ObjectIdentifier(OID_ARC_2_3, "2");
    }

    ObjectIdentifier OID_ARC_2_3_3 = createOidArc2_3_3();

    static ObjectIdentifier createOidArc2_3_3() {
        return new ObjectIdentifier(OID_ARC_2_3, "3");
    }

    ObjectIdentifier OID_ARC_2_3_4 = createOidArc2_3_4();

    static ObjectIdentifier createOidArc2_3_4() {
        return new ObjectIdentifier(OID_ARC_2_3, "4");
    }

    ObjectIdentifier OID_ARC_2_3_5 = createOidArc2_3_5();

    static ObjectIdentifier createOidArc2_3_5() {
        return new ObjectIdentifier(OID_ARC_2_3, "5");
    }

    ObjectIdentifier OID_ARC_2_3_6 = createOidArc2_3_6();

    static ObjectIdentifier createOidArc2_3_6() {
        return new ObjectIdentifier(OID_ARC_2_3, "6");
    }

    ObjectIdentifier OID_ARC_2_3_7 = createOidArc2_3_7();

    static ObjectIdentifier createOidArc2_3_7() {
        return new ObjectIdentifier(OID_ARC_2_3, "7");
    }

    ObjectIdentifier OID_ARC_2_3_8 = createOidArc2_3_8();

    static ObjectIdentifier createOidArc2_3_8() {
        return new ObjectIdentifier(OID_ARC_2_3, "8");
    }

    ObjectIdentifier OID_ARC_2_4 = createOidArc2_4();

    static ObjectIdentifier createOidArc2_4() {
        return new ObjectIdentifier(OID_ARC_2, "4");
    }

    ObjectIdentifier OID_ARC_2_4_11 = createOidArc2_4_11();

    /**
     * Arcs 1 to 5 under OID_ARC_2_4 are built and dropped; the constant holds arc 11, and
     * OID_ARC_2_4_12 follows with arc 12.
     */
    static ObjectIdentifier createOidArc2_4_11() {
        new ObjectIdentifier(OID_ARC_2_4, "1");
        new ObjectIdentifier(OID_ARC_2_4, "2");
        new ObjectIdentifier(OID_ARC_2_4, "3");
        new ObjectIdentifier(OID_ARC_2_4, "4");
        new ObjectIdentifier(OID_ARC_2_4, "5");
        return new ObjectIdentifier(OID_ARC_2_4, "11");
    }

    ObjectIdentifier OID_ARC_2_4_12 = createOidArc2_4_12();

    static ObjectIdentifier createOidArc2_4_12() {
        return new ObjectIdentifier(OID_ARC_2_4, "12");
    }

    ObjectIdentifier OID_ARC_3 = createOidArc3();

    static ObjectIdentifier createOidArc3() {
        return new ObjectIdentifier(OID_ROOT, "3");
    }

    ObjectIdentifier OID_ARC_4 = createOidArc4();

    /**
     * Also builds and drops arc 1 under OID_ARC_3, so OID_ARC_3 must be declared above.
     */
    static ObjectIdentifier createOidArc4() {
        new ObjectIdentifier(OID_ARC_3, "1");
        return new ObjectIdentifier(OID_ROOT, "4");
    }

    /**
     * Declaring this flag makes interface initialization call initOidRegistry, which builds arc 1
     * under OID_ARC_4 and drops it; the flag is always true.
     */
    boolean initialized = initOidRegistry();

    static boolean initOidRegistry() {
        new ObjectIdentifier(OID_ARC_4, "1");
        return true;
    }
}
