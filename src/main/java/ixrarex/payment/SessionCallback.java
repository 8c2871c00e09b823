package ixrarex.payment;

/**
 * Adds no methods: the start, finish and result notifications of stopping a reader session.
 */
public interface SessionCallback extends ResultCallback {

}
