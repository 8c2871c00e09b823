/*
 * Transaction kinds, each tied to a label string. fromLabel scans the values in declaration order,
 * ignoring case, and returns UNKNOWN for any label it doesn't know. VITRINA's label is "Catalog",
 * so lookups match on labels, not on constant names.
 */
package ixrarex.payment;

public enum TransactionType5 {
    UNKNOWN(""),
    PAYMENT("Payment"),
    REVERSAL("Reversal"),
    REFUND("Refund"),
    EXPENSE("Expense"),
    EXPENSE_REFUND("ExpenseRefund"),
    CASH("Cash"),
    PARTIAL_REFUND("PartRefund"),
    ADD_READER("AddReader"),
    CLOSE_DAY("CloseDay"),
    GET_OPERATION_DETAILS("GetOperationDetails"),
    ADD_PRINTER("AddPrinter"),
    FUNC_PRINTER("FuncPrinter"),
    VITRINA("Catalog"),
    ONLINE_REGISTRATION("OnlineRegistration"),
    ALIPAY("AliPay"),
    ECOM("Ecom"),
    DYNAMIC_QR("DynamicQr"),
    M_VISA("mVisa"),
    REVERSAL_OTHER_READER("ReversalOtherReader");

    public final String label;

    TransactionType5(String label) {
        this.label = label;
    }

    public static TransactionType5 fromLabel(String label) {
        for (TransactionType5 value : TransactionType5.values()) {
            // For example, "refund" matches REFUND, and a null label matches nothing and yields
            // UNKNOWN.
            if (value.label.equalsIgnoreCase(label)) {
                return value;
            }
        }

        return UNKNOWN;
    }
}
