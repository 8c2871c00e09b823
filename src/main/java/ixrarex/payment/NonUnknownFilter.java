package ixrarex.payment;

public final class NonUnknownFilter implements ValuePredicate {
    public static final NonUnknownFilter INSTANCE = new NonUnknownFilter();

    @Override
    public final boolean test(Object o) {
        // The argument must be a ReaderModel2; everything except UNKNOWN passes, including null.
        return ((ReaderModel2) o) != ReaderModel2.UNKNOWN;
    }
}
