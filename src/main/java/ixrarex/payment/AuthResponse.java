package ixrarex.payment;

/**
 * The host's answer to an online authorisation, as handed back to the card reader: its status,
 * authorisation code, RRN and the issuer's TLV data for the card. skipComplete tells the reader
 * not to run its completion step.
 */
public class AuthResponse {

    public AuthStatus status;
    public String description;
    public AuthDetails details;
    public AuthExtras extras;
    public String authCode;
    public String rrn;
    public String tlv;
    public boolean skipComplete;

    public AuthResponse() {
    }

    public AuthResponse(AuthStatus status, String description, AuthDetails details, AuthExtras extras) {
        this.status = status;
        this.description = description;
        this.details = details;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "AuthResponse{status=" + status + ", description='" + description + "', authCode='" + authCode
                + "', rrn='" + rrn + "', skipComplete=" + skipComplete + '}';
    }
}
