/*
 * API result with two shapes: an error form carrying an ErrorReason, and an approval form carrying
 * approved and items with owner null.
 */
package ixrarex.payment;

import java.util.List;

public class ReceiptRequest extends ApiResult2 {

    public final ErrorReason owner;
    public Boolean approved;
    public List<NamedIdentity> items;

    public ReceiptRequest(AuthResult2 status, String errorMessage, String responseCode, ErrorReason owner) {
        super(status, errorMessage, responseCode);
        this.owner = owner;
    }

    /**
     * approved and items stay null in the error form built by the first constructor.
     */
    public ReceiptRequest(AuthResult2 status, String errorMessage, String responseCode,
            Boolean approved, List<NamedIdentity> items) {
        super(status, errorMessage, responseCode);
        this.approved = approved;
        this.items = items;
        this.owner = null;
    }
}
