/*
 * Tax regimes, each carrying a different single-bit value from 1 to 32, so the values can be OR-ed
 * into one mask without overlap; getValue boxes that value.
 */
package ixrarex.payment;

public enum TaxSystem implements Defaultable<Integer> {
    Common(0x01),
    SimplifiedIncome(0x02),
    SimplifiedIncomeMinusExpense(0x04),
    UnitedTaxOnImputedIncome(0x08),
    UnitedAgriculturalTax(0x10),
    Patent(0x20);

    public int value;


    TaxSystem(int value) {
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }
}
