package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.dto.data.MerchantData;

/**
 * The seller a fiscal slip names, from the merchant part of a receipt: its name (label), INN
 * (extra) and address (hint). A null merchant gives null.
 */
public class MerchantDataMapper implements Mapper<Config2, MerchantData> {

    @Override
    public MerchantData map(Config2 merchant) {
        if (merchant == null) {
            return null;
        }
        return new MerchantData(merchant.label, merchant.extra, merchant.hint);
    }
}
