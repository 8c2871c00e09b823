package app.ixrarex.payment;

import ixrarex.payment.LoginMethod;
import ixrarex.payment.LoginType;
import ixrarex.payment.Mapper;

/**
 * Turns a contact method allowed in the settings into the activation method of the same name.
 */
public final class ItemMapper implements Mapper<LoginType, LoginMethod> {

    public static final ItemMapper INSTANCE = new ItemMapper();

    @Override
    public LoginMethod map(LoginType type) {
        switch (type) {
            case PHONE:
                return LoginMethod.PHONE;
            case EMAIL:
                return LoginMethod.EMAIL;
            case READER:
                return LoginMethod.READER;
            default:
                throw new IllegalArgumentException("Unknown login type: " + type);
        }
    }
}
