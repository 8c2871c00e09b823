package ixrarex.payment;

public final class NonUnknownFilter implements ValuePredicate {
    public static final NonUnknownFilter INSTANCE = new NonUnknownFilter();

    @Override
    public final boolean test(Object o) {
        // The argument must be a ReaderKind; everything except UNKNOWN passes, including null.
        return ((ReaderKind) o) != ReaderKind.UNKNOWN;
    }
}
