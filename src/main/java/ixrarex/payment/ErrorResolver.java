/*
 * Runs three card checks on one PaymentConfig2 in a fixed order and returns the PaymentError of
 * the last check that fails, or null when none fails. Chip acceptance comes first, mandatory chip
 * second, and the last four digits of label against text third. A later failure overwrites an
 * earlier one, so PAN_EQULSE wins over MANDATORY_CHIP, which wins over ACCEPT_CHIP_CARD.
 */
package ixrarex.payment;

public class ErrorResolver {

    public final PaymentConfig2 params;
    public final ChipAcceptanceChecker fieldsChecker;
    public final MandatoryChipChecker magneticChecker;
    public final CardNumberFormatter panMatcher;

    public CardData5 resolveError() {
        ChipAcceptanceChecker fChecker = this.fieldsChecker;
        Boolean flag = this.params.flagFirst;
        PaymentConfig2 params = this.params;
        EntryMode type = params.type;
        if (fChecker == null) {
            throw null;
        }

        boolean check = true;
        boolean condition1 = flag != null && !flag;
        // Fails only when flagFirst is a non-null false and the entry mode is CONTACT_EMV; a null
        // flagFirst passes.
        if (condition1 && EntryMode.CONTACT_EMV == type && !flag) {
            check = false;
        }

        PaymentError authError = null;
        if (!check) {
            authError = PaymentError.ACCEPT_CHIP_CARD;
        }
        MandatoryChipChecker mChecker = this.magneticChecker;
        params = this.params;
        flag = params.flagSecond;
        Boolean fallbackAllowed = params.flagA;
        type = params.type;
        if (mChecker == null) {
            throw null;
        }

        check = true;
        // Fails when flagSecond is true, entry is MAGNETIC_STRIPE and flagA is null or false; e.g.
        // true, MAGNETIC_STRIPE, null gives MANDATORY_CHIP unless the PAN check fails later.
        if ((flag != null && flag) && EntryMode.MAGNETIC_STRIPE == type && (fallbackAllowed == null || !fallbackAllowed)) {
            check = false;
        }

        if (!check) {
            authError = PaymentError.MANDATORY_CHIP;
        }
        CardNumberFormatter panChecker = this.panMatcher;
        params = this.params;
        String label = params.label;
        String text = params.text;
        CardOperationType kind = params.kind;
        OperationMode settings = params.settings;
        // A null last four for label fails every kind branch below.
        String labelLast = panChecker.getLastFour(label);
        String textLast = panChecker.getLastFour(text);

        check = false;
        // With no operation kind the PAN check is skipped and the earlier result is returned.
        if (kind == null) {
            return authError;
        }

        // Ordinal 5, and ordinal 3 unless the settings ordinal is 1, needs both last-four values
        // equal; every other case needs only label's last four to be non-null.
        switch((kind.ordinal())) {
            case 5:
                check = labelLast != null && labelLast.equals(textLast);
                break;
            case 3:
                if (settings == null) {
                    check = labelLast != null && labelLast.equals(textLast);

                } else {
                    switch(settings.ordinal()) {
                        case 1:
                            check = labelLast != null;
                            break;
                        default:
                            check = labelLast != null && labelLast.equals(textLast);
                    }

                }
                break;
            default:
                check = labelLast != null;
        }

        if (!check) {
            authError = PaymentError.PAN_EQULSE;
        }
        return authError;
    }

    public ErrorResolver(PaymentConfig2 params) {
        this.params = params;
        fieldsChecker = new ChipAcceptanceChecker();
        magneticChecker = new MandatoryChipChecker();
        panMatcher = new CardNumberFormatter();
    }
}
