package ixrarex.payment;

/** Перечисление режимов чтения карты*/
public enum CardReadMode {
    /** Чиповый и магнитный */
    CHIP_MAGNETIC,

    /** Чиповый */
    CHIP,

    /** Магнитный */
    MAGNETIC,

    /**
     * Declaration order fixes ordinal(), so moving constants changes any values that depend on it.
     */
    DEFAULT,
}
