/*
 * Holds three object identifiers as interface constants. FIRST comes from createFirst, which
 * builds three further identifiers, keeps none of them and returns a fourth.
 */
package ixrarex.payment;

public interface CamelliaOidConstants {
    ObjectIdentifier FIRST = createFirst();
    ObjectIdentifier SECOND = new ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    ObjectIdentifier THIRD = new ObjectIdentifier("1.2.392.200011.61.1.1.3.4");

    public static ObjectIdentifier createFirst() {
        new ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
        new ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
        new ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
        return new ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    }
}
