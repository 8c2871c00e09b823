package ixrarex.payment;

public enum CardEntryMode3 {
    UNKNOWN(""),                // Пустое значение
    CONTACT("0"),           // 0 Контактный ввод
    CONTACTLESS("1");       // 1 Бесконтактный ввод (Contactless chip)

    public final String code;

    CardEntryMode3(String code) {
        this.code = code;
    }

}
