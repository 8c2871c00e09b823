/*
 * Single callback signalling that some operation has finished, with no result.
 */
package ixrarex.payment;

public interface Callback10 {
    void onFinished();
}
