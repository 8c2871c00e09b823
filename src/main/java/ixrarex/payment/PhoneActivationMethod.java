/*
 * Describes phone activation as a NamedValue3 built from two resource strings and InputKind.PHONE.
 * The strings are resolved when the object is constructed.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public final class PhoneActivationMethod extends NamedValue3 {

    public PhoneActivationMethod() {
        super(
                AppBase.getResourceString(
                        R.string.activation_by_phone_description_code_to_given_number),
                AppBase.getResourceString(R.string.activation_by_phone_description_given_number),
                InputKind.PHONE);
    }
}
