package ixrarex.payment;

/**
 * Turns the way a card transaction completed into the authorization status the reader is told.
 * An advice is asked for when the host could not authorize, so ADVICE_REQUIRED is UNAVAILABLE.
 */
public class CompletionStatusMapper extends BaseMapper<CompletionStatus, AuthStatus> {

    @Override
    public Object convert(Object value) {
        switch ((CompletionStatus) value) {
            case COMPLETE:
                return AuthStatus.COMPLETE;
            case DECLINE:
                return AuthStatus.DECLINE;
            default:
                return AuthStatus.UNAVAILABLE;
        }
    }
}
