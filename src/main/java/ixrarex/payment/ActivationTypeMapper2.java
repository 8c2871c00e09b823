/*
 * Converts between LoginMethod and AuthMethod in both directions by pairing the constants that
 * share a name: LOGIN, EMAIL, PHONE and READER.
 */
package ixrarex.payment;

public class ActivationTypeMapper2 extends Converter6 {

    @Override
    public Object map(Object activationType) {
        switch ((LoginMethod) activationType) {
            case LOGIN:
                return AuthMethod.LOGIN;
            case EMAIL:
                return AuthMethod.EMAIL;
            case PHONE:
                return AuthMethod.PHONE;
            case READER:
                return AuthMethod.READER;
        }
        // Reached only by a LoginMethod constant outside the four cases. A null argument fails
        // earlier, in the switch, with NullPointerException.
        throw new IllegalArgumentException("Impossible Activation Type");
    }

    @Override
    public Object fromData(Object activationMode) {
        switch ((AuthMethod) activationMode) {
            case LOGIN:
                return LoginMethod.LOGIN;
            case EMAIL:
                return LoginMethod.EMAIL;
            case PHONE:
                return LoginMethod.PHONE;
            case READER:
                return LoginMethod.READER;
        }
        // The same fallback as in map, for an AuthMethod constant outside the four cases.
        throw new IllegalArgumentException("Impossible Activation Type");
    }
}
