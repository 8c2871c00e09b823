package ixrarex.payment;

/**
 * The reader's authorisation status for the outcome of a payment register answer: each outcome
 * goes to the status of the same name (ResultCodeMapper maps the other way).
 */
public class AuthStatusMapper extends BaseMapper<AuthResult3, AuthStatus> {
    @Override
    public Object convert(Object value) {
        switch ((AuthResult3) value) {
            case DECLINE:
                return AuthStatus.DECLINE;
            case COMPLETE:
                return AuthStatus.COMPLETE;
            case AUTHENTICATION_REQUIRED:
                return AuthStatus.AUTHENTICATION_REQUIRED;
            default:
                return AuthStatus.UNAVAILABLE;
        }
    }
}
