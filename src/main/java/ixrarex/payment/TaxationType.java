package ixrarex.payment;

/**
 * The tax system a cart is sold under (general, simplified on income or on income less expenses,
 * imputed income, agricultural, patent).
 */
public enum TaxationType {
    Common,
    SimplifiedIncome,
    SimplifiedIncomeMinusExpense,
    UnifiedImputedIncome,
    UnifiedAgricultural,
    Patent
}
