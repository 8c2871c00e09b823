package ixrarex.payment;

/**
 * Maps TransactionType4 to ResultType by ordinal, so reordering that enum changes the mapping.
 */
public class ResultTypeMapper2 implements ValueMapper
{
    @Override
    public Object map(Object type) {
        int src = ((TransactionType4) type).ordinal();
        switch(src) {
            case 1:
            case 2:
                return ResultType.RETURNS;

            case 0:
                return ResultType.GOODS;
        }
        // Covers any ordinal above 2.
        return ResultType.UNKNOWN;
    }
}
