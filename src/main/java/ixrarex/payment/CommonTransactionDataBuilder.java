package ixrarex.payment;

import ru.fenvavo.aisino_common.data.CommonTransactionData;

/**
 * The terminal data an Aisino reader runs a card's first cryptogram with: amount (9F02), currency
 * (5F2A), country (9F1A), terminal capabilities (9F33), terminal type (9F35); it always asks to
 * go online.
 */
public class CommonTransactionDataBuilder {

    public CommonTransactionData build(TerminalContext context, Object parameters) {
        CommonTransactionData data = new CommonTransactionData();
        if (context != null) {
            if (context.amount != null) {
                data.emvData.put("9F02", leftPad(context.amount, 12));
            }
            if (context.currency != null) {
                data.emvData.put("5F2A", leftPad(context.currency, 4));
            }
            if (context.countryCode != null) {
                data.emvData.put("9F1A", leftPad(context.countryCode, 4));
            }
            if (context.dynamicParameters != null && context.dynamicParameters.terminalCapabilities != null) {
                data.emvData.put("9F33", context.dynamicParameters.terminalCapabilities);
            }
            if (context.terminalTypeHex != null) {
                data.emvData.put("9F35", context.terminalTypeHex);
            }
        }
        data.forceOnline = true;
        return data;
    }

    public static String leftPad(String digits, int length) {
        StringBuilder padded = new StringBuilder();
        for (int i = digits.length(); i < length; i++) {
            padded.append('0');
        }
        return padded.append(digits).toString();
    }
}
