package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Pairs the two email-activation description strings with email input (PhoneActivationMethod's
 * twin for activation by email). The strings are read from resources when the object is built.
 */
public final class AlternativeActivationMethod extends NamedValue3 {
    public AlternativeActivationMethod() {
        super(
                AppBase.getResourceString(
                        R.string.activation_by_email_description_code_to_given_email),
                AppBase.getResourceString(R.string.activation_by_email_description_given_email),
                InputKind.EMAIL);
    }
}
