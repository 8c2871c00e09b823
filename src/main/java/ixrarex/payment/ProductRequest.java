package ixrarex.payment;

/**
 * The host's answer to a product (loyalty) request: its status, code and message, and on success
 * the request it registered, whose id the presenter keeps (null when none came back).
 */
public class ProductRequest implements Event {
    public final AuthResult2 status;
    public final String code;
    public final String message;
    public final RegisteredRequest request;

    public ProductRequest(AuthResult2 status, String code, String message, RegisteredRequest request) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.request = request;
    }

    /** The request as the host registered it. */
    public static class RegisteredRequest {
        public final Long id;

        public RegisteredRequest(Long id) {
            this.id = id;
        }
    }
}
