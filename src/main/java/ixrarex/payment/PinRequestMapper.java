package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.PinCodeMagneticData;

/**
 * What a ROAM reader asks a PIN for a swiped card with: the card's number as known from the read
 * and the operation's amount.
 */
public class PinRequestMapper {
    public PinCodeMagneticData toPinData(ParserComponents components, TerminalContext context) {
        PinCodeMagneticData data = new PinCodeMagneticData();
        data.setPan(components != null ? components.lastForDigitsCardNumber : null);
        data.setAmount(context != null ? context.amount : null);
        return data;
    }
}
