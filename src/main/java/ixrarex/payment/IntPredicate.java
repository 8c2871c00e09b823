package ixrarex.payment;

/**
 * Условие над целочисленным значением.
 */
public interface IntPredicate {

    /**
     * Проверяет значение.
     *
     * @param value проверяемое значение
     * @return true, если значение подходит
     */
    boolean test(final int value);
}
