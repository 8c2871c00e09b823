package app.ixrarex.payment;

import ixrarex.payment.Language3;
import ixrarex.payment.LanguageItem;
import ixrarex.payment.Mapper;

/**
 * Gives a language card the language its code stands for; the cards reaching it have passed
 * HasResultPredicate, so the code is a known one.
 */
public final class ResultMapper implements Mapper {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object map(Object input) {
        LanguageItem item = (LanguageItem) input;
        item.language = Language3.fromCode(item.code);
        return item;
    }
}
