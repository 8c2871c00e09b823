/*
 * Maps each of the app's TaxSystem constants onto the fiscal printer library's own TaxSystem, so a
 * receipt's tax system can be handed to that printer.
 */
package ixrarex.payment;

/**
 * The fiscal printer's taxation system for the app's one; null stays null.
 */
public class TaxSystemConverter {

    public m4bank.ru.fiscalprinterlibrary.enums.TaxSystem convert(TaxSystem taxSystem) {
        if (taxSystem == null) {
            return null;
        }
        switch (taxSystem) {
            case Common:
                return m4bank.ru.fiscalprinterlibrary.enums.TaxSystem.OSN;
            case SimplifiedIncome:
                return m4bank.ru.fiscalprinterlibrary.enums.TaxSystem.USN_INCOME;
            case SimplifiedIncomeMinusExpense:
                return m4bank.ru.fiscalprinterlibrary.enums.TaxSystem.USN_INCOME_OUTCOME;
            case UnitedTaxOnImputedIncome:
                return m4bank.ru.fiscalprinterlibrary.enums.TaxSystem.ENVD;
            case UnitedAgriculturalTax:
                return m4bank.ru.fiscalprinterlibrary.enums.TaxSystem.ESHN;
            // Any constant without its own case falls here and becomes PATENT, so a new TaxSystem
            // constant would print as patent unless it gets a case.
            default:
                return m4bank.ru.fiscalprinterlibrary.enums.TaxSystem.PATENT;
        }
    }
}
