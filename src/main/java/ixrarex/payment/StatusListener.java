/*
 * Receives status callbacks: a numeric code, a start signal, a ResultCode and a text message.
 */
package ixrarex.payment;

public interface StatusListener {
    void onCode(int code);

    void onStart();

    void onResult(ResultCode responseCode);

    void onMessage(String message);
}
