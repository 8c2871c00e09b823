/*
 * Forwards an auth result and two strings unchanged to the ApiResult2 constructor.
 */
package ixrarex.payment;

public class SessionRequest extends ApiResult2 {
    public SessionRequest(AuthResult2 lines, final String subtitleRes,
						  final String titleLabelId) {
        super(lines, subtitleRes, titleLabelId);
    }
}
