package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.enums.TaxSystem;

/**
 * The receipt's taxation system as the built-in printer names it; both lists run in the same order
 * (common, simplified on income, simplified on income less expenses, imputed income, agricultural,
 * patent).
 */
public class TaxSystemMapper implements Mapper<TaxationType, TaxSystem> {

    @Override
    public TaxSystem map(TaxationType type) {
        return type == null ? null : TaxSystem.values()[type.ordinal()];
    }
}
