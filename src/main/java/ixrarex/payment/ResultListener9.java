/*
 * Marker interface: Request fixed to DefaultHolder, adding no members of its own.
 */
package ixrarex.payment;

public interface ResultListener9 extends Request<DefaultHolder> {}
