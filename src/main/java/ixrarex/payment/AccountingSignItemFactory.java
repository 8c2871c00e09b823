package ixrarex.payment;

/**
 * An accounting sign's spinner item: accounting_sign_array lists the signs by their fiscal code,
 * from 1 (income) to 4 (expense refund).
 */
public final class AccountingSignItemFactory implements Mapper<TransferType, ValueHolder5> {
    public static final AccountingSignItemFactory INSTANCE = new AccountingSignItemFactory();

    @Override
    public ValueHolder5 map(TransferType sign) {
        return new ValueHolder5<>(sign, sign.code - 1);
    }
}
