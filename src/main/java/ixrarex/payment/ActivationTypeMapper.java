package ixrarex.payment;

public class ActivationTypeMapper extends NullSafeConverter {

    @Override
    public Object convert(Object obj) {
        LoginMethod activationType = (LoginMethod) obj;
        LoginType2 loginType;
        // Maps by ordinal, so ordinals 0 to 3 give login, email, phone and reader. Reordering
        // LoginMethod changes the result, and any other ordinal throws.
        switch (activationType.ordinal()) {
            case 0:
                loginType = LoginType2.LOGIN;
                break;
            case 1:
                loginType = LoginType2.EMAIL;
                break;
            case 2:
                loginType = LoginType2.PHONE;
                break;
            case 3:
                loginType = LoginType2.READER;
                break;
            default:
                throw new IllegalArgumentException("Impossible Activation Type");
        }
        return loginType;
    }

}
