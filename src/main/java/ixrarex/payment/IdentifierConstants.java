/*
 * Declares two object identifier constants and a flag on an interface. Each constant is computed
 * by a private static helper; the flag is set after a child identifier of the second constant is
 * derived.
 */
package ixrarex.payment;

import java.util.Objects;

public interface IdentifierConstants {

    /**
     * Interface fields are implicitly public static final and are set in the order they are
     * written when the interface is initialised.
     */
    ObjectIdentifier primaryOid = initPrimaryOid();

    // Only the last identifier is kept; the others are built and discarded.
    private static ObjectIdentifier initPrimaryOid() {
        new ObjectIdentifier("1.3.6.1.4.1.11591.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.3");
        new ObjectIdentifier("1.3.6.1.4.1.11591.12");
        return new ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    }

    ObjectIdentifier secondaryOid = initSecondaryOid();

    // Only the last identifier is kept; the others are built and discarded.
    private static ObjectIdentifier initSecondaryOid() {
        new ObjectIdentifier("1.3.6.1.4.1.11591.13");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
        new ObjectIdentifier("1.3.6.1.4.1.11591.14");
        new ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
        return new ObjectIdentifier("1.3.6.1.4.1.11591.15");
    }

    /**
     * Relies on secondaryOid being assigned above. If this field were moved ahead of it, the
     * helper would see null, requireNonNull would throw, and initialising the interface would
     * fail.
     */
    boolean secondaryReady = checkSecondaryOid();

    private static boolean checkSecondaryOid() {
        // The child identifier with arc "1" is built and discarded, so the flag is true whenever
        // this constructor does not throw.
        new ObjectIdentifier(Objects.requireNonNull(secondaryOid), "1");
        return true;
    }
}
