/*
 * Converts a ReceiptRecord into a ConfigResult by copying its target, source, id, amount,
 * currency, value, name, type, status and timestamps into a ConfigBuilder.
 */
package ixrarex.payment;

public class ReceiptRecordConverter extends NullSafeConverter {

    @Override
    public Object convert(Object from) {
        // Any input that is not a ReceiptRecord fails this cast with ClassCastException.
        final ReceiptRecord s = (ReceiptRecord) from;
        final ConfigResult.ConfigBuilder abuf = new ConfigResult.ConfigBuilder();
        abuf.target = s.target;
        abuf.source = s.source;
        abuf.description = null;
        abuf.extra = null;
        abuf.comment = null;
        abuf.id = s.id;
        abuf.amount = s.amount;
        abuf.currency = s.currency;
        abuf.value = s.value;
        abuf.name = s.name;
        abuf.type = s.type;
        abuf.status = s.status;
        abuf.updatedAt = s.updatedAt;
        abuf.createdAt = s.createdAt;
        abuf.parentId = null;
        abuf.reference = null;
        abuf.childId = null;
        // details comes from ConverterStub converting null, not from the record's own data.
        abuf.details = (ReceiptDetails) new ConverterStub().convert(null);
        final ConfigResult config = new ConfigResult(abuf, null);
        return config;
    }
}
