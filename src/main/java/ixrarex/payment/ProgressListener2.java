/*
 * Callback interface that receives an integer status through onStateChanged.
 */
package ixrarex.payment;

public interface ProgressListener2 {

    void onStateChanged(int status);
}
