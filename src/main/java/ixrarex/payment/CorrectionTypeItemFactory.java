package ixrarex.payment;

/**
 * A correction type's spinner item: correction_type_array names the types in their order.
 */
public final class CorrectionTypeItemFactory implements Mapper<CorrectionKind, ValueHolder5> {
    public static final CorrectionTypeItemFactory INSTANCE = new CorrectionTypeItemFactory();

    @Override
    public ValueHolder5 map(CorrectionKind kind) {
        return new ValueHolder5<>(kind, kind.ordinal());
    }
}
