package ixrarex.payment;

/**
 * Признак предмета расчета
 */
public enum ProductType2 implements Configurable {

    /**
     * Each code equals its constant's name.
     */
    NOT_RECOGNIZED("NOT_RECOGNIZED"),
    /**
     * Товар.
     */
    PRODUCT("PRODUCT"),
    /**
     * Подакцизный товар.
     */
    EXCISABLE("EXCISABLE"),
    /**
     * Работа.
     */
    WORK("WORK"),
    /**
     * Услуга.
     */
    SERVICE("SERVICE"),
    /**
     * Ставка азартной игры.
     */
    BET("BET"),
    /**
     * Выигрыш азартной игры.
     */
    WIN_BET("WIN_BET"),
    /**
     * Лотерейный билет.
     */
    LOTTERY("LOTTERY"),
    /**
     * Выигрыш лотереи.
     */
    WIN_LOTTERY("WIN_LOTTERY"),
    GRANTING("GRANTING"),
    PREPAYMENT("PREPAYMENT"),
    /**
     * Вознаграждение.
     */
    REWARD("REWARD"),
    /**
     * Несколько вариантов.
     */
    COMPOUND("COMPOUND"),
    /**
     * Другое.
     */
    OTHER("OTHER");

    public final String code;

    ProductType2(String code) {
        this.code = code;
    }

    @Override
    public Object getCode() {
        return code;
    }

    @Override
    public Object getDefault() {
        return NOT_RECOGNIZED;
    }
}
