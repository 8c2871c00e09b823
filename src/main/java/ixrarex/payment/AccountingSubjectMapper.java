package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.enums.AccountingSubject;

/**
 * A receipt item's kind (product, work, service, ...) as the built-in printer's accounting subject;
 * both lists run in the same order.
 */
public class AccountingSubjectMapper implements Mapper<ProductType3, AccountingSubject> {

    @Override
    public AccountingSubject map(ProductType3 type) {
        return type == null ? null : AccountingSubject.values()[type.ordinal()];
    }
}
