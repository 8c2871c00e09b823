/*
 * ApiResult2 carrying one extra string code; the other three arguments pass straight to the
 * superclass.
 */
package ixrarex.payment;

public class TaggedRequest extends ApiResult2 {

    public final String code;

    public TaggedRequest(AuthResult2 kind, String id, String sessionId, String code) {
        super(kind, id, sessionId);
        this.code = code;
    }
    
}
