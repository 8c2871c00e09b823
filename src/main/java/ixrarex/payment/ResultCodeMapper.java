/*
 * Maps an AuthStatus to an AuthResult3 by the constant's ordinal, so reordering AuthStatus changes
 * the result.
 */
package ixrarex.payment;

public class ResultCodeMapper extends NullSafeConverter2 {
    @Override
    public Object convertNonNull(Object result) {
        // mapped by the position of the AuthStatus constant
        switch (((AuthStatus) result).ordinal()){
            case 0:
                return AuthResult3.DECLINE;
            case 1:
                return AuthResult3.COMPLETE;
            case 3:
                return AuthResult3.AUTHENTICATION_REQUIRED;
            // Ordinal 2 and any ordinal above 3 end up UNAVAILABLE.
            default:
        }
        return AuthResult3.UNAVAILABLE;
    }
}
