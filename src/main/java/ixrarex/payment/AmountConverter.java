package ixrarex.payment;

/**
 * An amount as the fiscal printer library takes it: minor units, 0 when there is none.
 */
public class AmountConverter {
    public long convert(AmountValue value) {
        return value == null ? 0L : value.amount;
    }

    public long convert(Limits value) {
        return value == null ? 0L : value.amount;
    }
}
