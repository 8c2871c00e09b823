package ixrarex.payment;

/**
 * Events that report a call the session was not allowed to make.
 */
public interface SecurityEvents {

    void onWrongApiCalled();

    void onNotAuthorized();

    void onCodeError(ResponseCode code);
}
