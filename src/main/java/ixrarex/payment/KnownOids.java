/*
 * Declares two fixed object identifiers; as interface fields they are public, static and final.
 */
package ixrarex.payment;

public interface KnownOids {

    ObjectIdentifier firstOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    ObjectIdentifier secondOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
