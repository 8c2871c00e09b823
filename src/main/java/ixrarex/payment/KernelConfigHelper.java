/*
 * Helpers for a card payment: deriving an account string from the card number, checking whether
 * card data is present, and presetting a kernel configuration builder.
 */
package ixrarex.payment;

import ru.fenvavo.util.spirelib.firmware.data.contactless.KernelConfiguration;

public class KernelConfigHelper {
    public String normalizeAccount(TransactionParams2 params, String account) {
        String number = params.cardInfo.number;
        // With a card number set, the account argument is discarded and the number is returned
        // with its third character set to '0' and its fourth to '8'; e.g. 1234567890 becomes
        // 1208567890. A number shorter than four characters throws ArrayIndexOutOfBoundsException.
        if (number != null) {
            char[] chars = number.toCharArray();
            chars[2] = '0';
            char[] chars2 = new String(chars).toCharArray();
            chars2[3] = '8';
            account = new String(chars2);
        }
        return account;
    }

    public final boolean hasCardData(TransactionParams2 params) {
        return params.cardData != null;
    }

    public KernelConfiguration.Builder buildKernelConfig() {
        KernelConfiguration.Builder configBuilder = new KernelConfiguration.Builder().priorityIndicator("0");
        // Returns the builder unbuilt, so further settings can still be chained before build.
        return configBuilder.performStatusCheck(false).allowStatusCheck(false).performZeroAmountCheck(true).allowZeroAmount(false).onlineCryptogramOnZeroAmount(false).performFloorLimitCheck(true).performTransactionLimitCheck(true).performCvmRequiredLimitCheck(true).emvSupported(true).allowPartialMatch(true).noCardholderConfirmation(false).allowLOA(false);
    }
}
