package ixrarex.payment;

import m4bank.ru.fiscalprinterlibrary.enums.CalculationSign;

/**
 * The fiscal printer's calculation sign for a correction's direction: a withdrawal is a
 * WITHDRAWAL, anything else INCOMING; null stays null.
 */
public class CalculationSignConverter {

    public CalculationSign convert(TransferType direction) {
        if (direction == null) {
            return null;
        }
        return direction == TransferType.WITHDRAWAL ? CalculationSign.WITHDRAWAL : CalculationSign.INCOMING;
    }
}
