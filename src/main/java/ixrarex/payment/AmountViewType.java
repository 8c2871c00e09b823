package ixrarex.payment;

/**
 * Тип отображения поля ввода суммы.
 */
public enum AmountViewType {
    /**
     * Спиннер валюты и одно поле суммы.
     */
    CurrencySpinnerAndSingleAmountView
}
