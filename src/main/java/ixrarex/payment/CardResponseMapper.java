/*
 * Converts a TransactionInfo3 into TransactionParams2 by copying scalar fields into the params
 * builder and handing nested parts to helpers: items go through PaymentRequestMapper, report
 * settings through SettingsConverter, and keys and limits through the private methods here. A null
 * key set stays null, a null item list becomes an empty list, and a null limit becomes an empty
 * Limit.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public class CardResponseMapper extends NullSafeConverter {

    /**
     * Copies the four limit fields into a fresh builder; callers check for null first, since a
     * null limit would throw here.
     */
    public final TransactionParams2.Limit mapLimit(TransactionInfo3.TransactionMeta limit) {
        TransactionParams2.Limit.Builder x = new TransactionParams2.Limit.Builder();
        x.minAmount = limit.minAmount;
        x.maxAmount = limit.maxAmount;
        x.currency = limit.currency;
        x.period = limit.period;
        return x.build();
    }
    /**
     * The input must be a TransactionInfo3, or the cast throws ClassCastException.
     */
    @Override
    public Object convert(Object value) {
        TransactionInfo3 source = (TransactionInfo3) value;
        // Entry mode is chosen by ordinal: 1 gives CONTACT, 2 gives CONTACTLESS, 0 or any other
        // value gives UNKNOWN, and null stays null, so reordering the source enum changes the
        // result.
        TransactionParams2.Builder params = new TransactionParams2.Builder(
                source.id,
                source.name,
                source.entryMode == null ? null :
                        source.entryMode.ordinal() == 1 ? CardEntryMode2.CONTACT
                                : source.entryMode.ordinal() == 2 ? CardEntryMode2.CONTACTLESS
                                : CardEntryMode2.UNKNOWN);

        params.code = source.code;
        params.label = source.label;
        params.currency = source.currency;
        params.amount = source.amount;
        params.startDate = source.startDate;
        params.endDate = source.endDate;
        // Items are converted one by one; a null source list yields an empty list, never null.
        NullSafeConverter function = new PaymentRequestMapper();
        params.items = convert(source.items, function);
        params.keySet = convert(source.keySet);
        params.enabled = source.enabled;
        params.visible = source.visible;
        NullSafeConverter requestSettingsConverter = new SettingsConverter();
        params.reportSettings = (ReportSettings) requestSettingsConverter.apply(source.reportSettings);
        params.singleLimit = source.singleLimit == null ? null : this.mapLimit(source.singleLimit);
        params.dailyLimit = source.dailyLimit == null ? null : this.mapLimit(source.dailyLimit);

        // missing limits are replaced by empty ones
        params.singleLimit = RxPlugins.orDefault(params.singleLimit, new TransactionParams2.Limit.Builder().build());
        params.dailyLimit = RxPlugins.orDefault(params.dailyLimit, new TransactionParams2.Limit.Builder().build());
        return new TransactionParams2(params);
    }

    private List<Object> convert(List<?> source, NullSafeConverter conv) {
        List<Object> result = new ArrayList<>();
        if (source != null) {
            for (Object s : source) {
                result.add(conv.apply(s));
            }
        }
        return result;
    }

    /**
     * Field-by-field copy of the key triple; a null source returns null rather than an empty
     * KeyInfo.
     */
    private KeyInfo convert(KeyTriple source) {
        KeyInfo result = null;
        if (source != null) {
            result = new KeyInfo();
            result.keyId = source.keyId;
            result.keyValue = source.keyValue;
            result.keyIndex = source.keyIndex;
        }
        return result;
    }
}
