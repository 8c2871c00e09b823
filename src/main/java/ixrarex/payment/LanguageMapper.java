package ixrarex.payment;

/**
 * Turns an app language into the key the Aisino PIN pad's dictionary files its texts under: the
 * language's name (english, turkmen, russian).
 */
public final class LanguageMapper implements Mapper<Language2, Object> {
    @Override
    public Object map(Language2 language) {
        return language.name();
    }
}
