/*
 * ApiResult2 with a kind, code and message, plus a mutable ItemList profile.
 */
package ixrarex.payment;

public class ProfileRequest extends ApiResult2 {
    public ItemList profile;
    public ProfileRequest(AuthResult2 kind, String code, String message, ItemList profile) {
        super(kind, code, message);
        this.profile = profile;
    }
}
