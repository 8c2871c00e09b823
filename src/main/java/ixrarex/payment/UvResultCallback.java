/*
 * A Request specialised to SimpleRequest3 that declares nothing further.
 */
package ixrarex.payment;

public interface UvResultCallback extends Request<SimpleRequest3> {
}
