/*
 * Converts a RuleEntry into a TransactionInfo3. It builds two metadata objects from the entry's
 * first and second groups of meta fields and resolves the entry-mode code to an EntryMode. It then
 * copies amounts, ids, items, key material and codes into a TransactionInfo3 builder, and stamps
 * every result with the CardEntryMode given to the constructor.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public class TransactionMapper implements Mapper {
    /**
     * Copied unchanged into the cardEntryMode of every result this mapper produces.
     */
    public final CardEntryMode settings;

    public TransactionMapper(CardEntryMode cardEntryMode) {
        this.settings = cardEntryMode;
    }

    /**
     * Throws ClassCastException for anything but a RuleEntry, and NullPointerException when
     * entryMode is null.
     */
    @Override
    public Object map(Object obj) {
        RuleEntry transactionDto = (RuleEntry) obj;
        TransactionInfo3.TransactionMeta.TransactionMetaBuilder transactionMetaBuilder = new TransactionInfo3.TransactionMeta.TransactionMetaBuilder();
        transactionMetaBuilder.name = transactionDto.metaName;
        transactionMetaBuilder.value = transactionDto.metaValue;
        transactionMetaBuilder.description = transactionDto.metaDescription;
        transactionMetaBuilder.extra = transactionDto.metaExtra;
        TransactionInfo3.TransactionMeta meta = transactionMetaBuilder.build();
        // Repeats the builder steps above using the second group of fields; the result becomes
        // extraMeta.
        TransactionInfo3.TransactionMeta.TransactionMetaBuilder transactionMetaBuilder2 = new TransactionInfo3.TransactionMeta.TransactionMetaBuilder();
        transactionMetaBuilder2.name = transactionDto.secondMetaName;
        transactionMetaBuilder2.value = transactionDto.secondMetaValue;
        transactionMetaBuilder2.description = transactionDto.secondMetaDescription;
        transactionMetaBuilder2.extra = transactionDto.secondMetaExtra;
        TransactionInfo3.TransactionMeta secondMeta = transactionMetaBuilder2.build();
        String id = transactionDto.id;
        String type = transactionDto.type;
        String entryModeCode = transactionDto.entryMode.code;
        // The scan compares values[0] to values[2] in declaration order and keeps the first whose
        // code equals entryModeCode; when nothing matches, entryMode stays UNKNOWN. A null
        // entryModeCode matches nothing and so also gives UNKNOWN. For example, a code equal to
        // values[1].code stops the loop at i = 1.
        EntryMode[] values = EntryMode.values();
        EntryMode entryMode = EntryMode.UNKNOWN;
        int i = 0;
        while (true) {
            if (i >= 3) {
                break;
            } else if (values[i].code.equals(entryModeCode)) {
                entryMode = values[i];
                break;
            } else {
                i++;
            }
        }
        // id, type and entryMode are the constructor arguments; the remaining fields are set
        // afterward and stay null wherever the entry's values are null.
        TransactionInfo3.TransactionInfoBuilder transactionInfoBuilder = new TransactionInfo3.TransactionInfoBuilder(id, type, entryMode);
        transactionInfoBuilder.amount = transactionDto.amount;
        transactionInfoBuilder.currency = transactionDto.currency;
        transactionInfoBuilder.date = transactionDto.date;
        transactionInfoBuilder.status = transactionDto.status;
        transactionInfoBuilder.terminalId = transactionDto.terminalId;
        transactionInfoBuilder.merchantId = transactionDto.merchantId;
        List<ItemDto> list = transactionDto.items;
        ArrayList<Item> arrayList = new ArrayList<>();
        // A null item list yields an empty list, not null, and each ItemDto's twelve fields are
        // copied in the same order into a new Item.
        if (list != null) {
            for (ItemDto itemDto : list) {
                Integer position = itemDto.position;
                String name = itemDto.name;
                String price = itemDto.price;
                String quantity = itemDto.quantity;
                String sum = itemDto.sum;
                String unit = itemDto.unit;
                String vatRate = itemDto.vatRate;
                boolean marked = itemDto.marked;
                boolean excise = itemDto.excise;
                boolean service = itemDto.service;
                boolean prepaid = itemDto.prepaid;
                boolean agent = itemDto.agent;
                arrayList.add(new Item(position, name, price, quantity, sum, unit, vatRate, marked, excise, service, prepaid, agent));
            }
        }
        transactionInfoBuilder.items = arrayList;
        // KeyTriple is null only when key, keyCheckValue and keyIndex are all null, and one
        // non-null part is enough to create it. For example, an entry with only keyIndex set gives
        // KeyTriple(null, null, keyIndex).
        KeyTriple keyTriple = (transactionDto.key == null && transactionDto.keyCheckValue == null && transactionDto.keyIndex == null) ? null : new KeyTriple(transactionDto.key, transactionDto.keyCheckValue, transactionDto.keyIndex);
        transactionInfoBuilder.keys = keyTriple;
        transactionInfoBuilder.authCode = transactionDto.authCode;
        transactionInfoBuilder.rrn = transactionDto.rrn;
        transactionInfoBuilder.cardEntryMode = this.settings;
        TransactionInfo3.TransactionMeta transactionMeta = meta;
        transactionInfoBuilder.meta = transactionMeta;
        transactionInfoBuilder.extraMeta = secondMeta;
        // meta and extraMeta are passed through RxPlugins.orDefault, each paired with a meta built
        // from an empty builder; these two lines set the final values and override the ones
        // assigned just above.
        transactionInfoBuilder.meta = RxPlugins.orDefault(transactionMeta, new TransactionInfo3.TransactionMeta.TransactionMetaBuilder().build());
        transactionInfoBuilder.extraMeta = RxPlugins.orDefault(transactionInfoBuilder.extraMeta, new TransactionInfo3.TransactionMeta.TransactionMetaBuilder().build());
        return new TransactionInfo3(transactionInfoBuilder);
    }
}
