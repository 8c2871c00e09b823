package ixrarex.payment;

public enum PrintErrorType {
    // Ошибка печати фискального чека
    FAIL_PRINTING_FISCAL_RECEIPT,
    // Неизвестно
    UNKNOWN
}
