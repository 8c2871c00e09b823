/*
 * Marker interface binding Repository to DefaultRequest2, adding no members.
 */
package ixrarex.payment;

public interface ResultSource extends Repository<DefaultRequest2> {
}
