package ixrarex.payment;

/**
 * Функциональный интерфейс для проверки условия.
 */
public interface ConditionCheck {

    /**
     * Returns true when the condition holds.
     */
    boolean check();
}
