package ixrarex.payment;

import java.io.Serializable;

/**
 * A card of the language-change screen: the language's code and title as the list offered it, and
 * the language the code stands for (ResultMapper fills it in). The card shows that language's
 * background as its main image and its flag in the head.
 */
public class LanguageItem implements ValueRange<Object>, Serializable {
    public String code;
    public String title;
    public Language3 language;

    @Override
    public Integer maxValue() {
        return language == null ? null : language.backgroundResId;
    }

    @Override
    public Integer minValue() {
        return language == null ? null : language.flagResId;
    }
}
