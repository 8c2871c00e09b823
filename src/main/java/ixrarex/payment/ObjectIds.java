/*
 * Defines a tree of object identifiers under one root, each built from its parent plus a dotted
 * suffix. Interface constants are initialized in declaration order. The helper methods therefore
 * run only after the constants they read are already set.
 */
package ixrarex.payment;

public interface ObjectIds {
    ObjectIdentifier ROOT = new ObjectIdentifier("0.4.0.127.0.7");
    ObjectIdentifier ROOT_1 = new ObjectIdentifier(ROOT, "1.1");
    ObjectIdentifier ROOT_4 = new ObjectIdentifier(ROOT_1, "4.1");
    ObjectIdentifier ROOT_4_1 = new ObjectIdentifier(ROOT_4, "1");
    ObjectIdentifier ROOT_4_2 = new ObjectIdentifier(ROOT_4, "2");
    ObjectIdentifier ROOT_4_3 = new ObjectIdentifier(ROOT_4, "3");
    ObjectIdentifier ROOT_4_4 = new ObjectIdentifier(ROOT_4, "4");
    ObjectIdentifier ROOT_4_5 = new ObjectIdentifier(ROOT_4, "5");
    ObjectIdentifier ROOT_4_6 = new ObjectIdentifier(ROOT_4, "6");
    /**
     * Set through a method call that reads ROOT_1, so this line must stay below ROOT_1; moved
     * above it, the method would see null.
     */
    ObjectIdentifier ROOT_5_1 = deriveRoot51();

    static ObjectIdentifier deriveRoot51() {
        // Identifiers built here without keeping the instance
        new ObjectIdentifier(ROOT, "1");
        // ROOT_5_1 hangs under ROOT_1 with the two-part suffix 5.1, not directly under ROOT.
        return new ObjectIdentifier(ROOT_1, "5.1");
    }

    ObjectIdentifier ROOT_5_1_1 = new ObjectIdentifier(ROOT_5_1, "1");
    /**
     * deriveRoot512 reads ROOT_5_1_1 and ROOT_5_1, so this constant must follow both.
     */
    ObjectIdentifier ROOT_5_1_2 = deriveRoot512();

    static ObjectIdentifier deriveRoot512() {
        new ObjectIdentifier(ROOT_5_1_1, "1");
        new ObjectIdentifier(ROOT_5_1_1, "2");
        new ObjectIdentifier(ROOT_5_1_1, "3");
        new ObjectIdentifier(ROOT_5_1_1, "4");
        new ObjectIdentifier(ROOT_5_1_1, "5");
        new ObjectIdentifier(ROOT_5_1_1, "6");
        return new ObjectIdentifier(ROOT_5_1, "2");
    }

    /**
     * Initializing this flag runs deriveRoot512Branches, which needs ROOT_5_1_2 set above it; the
     * value is always true.
     */
    boolean initialized = deriveRoot512Branches();

    static boolean deriveRoot512Branches() {
        new ObjectIdentifier(ROOT_5_1_2, "1");
        new ObjectIdentifier(ROOT_5_1_2, "2");
        new ObjectIdentifier(ROOT_5_1_2, "3");
        new ObjectIdentifier(ROOT_5_1_2, "4");
        return true;
    }
}
