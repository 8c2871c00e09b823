/*
 * Maps a transfer type to a printer accounting sign: null stays null, the constant at ordinal 1
 * gives WITHDRAWAL, and any other constant gives INCOMING.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.dto.data.AccountingSign;

public class AccountingSignConverter implements Converter3<TransferType, AccountingSign> {

    @Override
    public AccountingSign convert(TransferType source) {
        if (source == null)
            return null;
        if (source.ordinal() != 1)
            return AccountingSign.INCOMING;
        return AccountingSign.WITHDRAWAL;
    }
}
