/*
 * Receives a print result code together with the activity concerned.
 */
package ixrarex.payment;

public interface PrintResultListener2 extends Marker3 {

    void onPrintResult(ActivityContext activity, int printResult);
}
