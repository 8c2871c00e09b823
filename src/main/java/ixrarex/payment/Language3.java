/*
 * Lists the supported interface languages, each tied to a Language locale, a flag drawable and a
 * background drawable, and looks up an entry by a code string.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public enum Language3 {
    RUSSIAN(Language.RU, R.drawable.russian_f, R.drawable.russian_back),
    ENGLISH(Language.EN, R.drawable.english_f, R.drawable.english_back),
    ARABIC(Language.AR, R.drawable.arabic_f, R.drawable.arabic_bg),
    TURKMEN(Language.TK, R.drawable.turkmen_f, R.drawable.turkmen_bg),
    KAZAKH(Language.KK, R.drawable.kazakh_f, R.drawable.kazakh_back),
    NORWEGIAN(Language.NB, R.drawable.norwegian_f, R.drawable.norwegian_back),
    KYRGYZ(Language.KY, R.drawable.kyrgyz_f, R.drawable.kyrgyz_back),
    AZERBAIJANI(Language.AZ, R.drawable.azerbaijani_f, R.drawable.azerbaijani_back),
    SPANISH(Language.ES, R.drawable.spanish_f, R.drawable.spanish_back),
    GEORGIAN(Language.KA, R.drawable.georgian_f, R.drawable.georgian_back),
    ARMENIAN(Language.HY, R.drawable.armenian_f, R.drawable.armenian_back);

    public final Language locale;
    public final int flagResId;
    public final int backgroundResId;

    /**
     * Streams all constants through a LanguageCodePredicate built from s and reduces the matches
     * to an optional; returns null when no constant matches, so callers must check for null before
     * reading locale or the resource ids.
     */
    public static Language3 fromCode(String s) {
        ObservableStream stream = ObservableStream.of(values());
        LanguageCodePredicate predicate = new LanguageCodePredicate(s);
        return (Language3) ((OptionalWrapper) ((ReferencePipeline) ((ReferencePipeline) stream).filter(predicate)).runSink(ReduceOps.UNORDERED_OP)).orElse(null);
    }

    Language3(Language locale, int flagResId, int backgroundResId) {
        this.locale = locale;
        this.flagResId = flagResId;
        this.backgroundResId = backgroundResId;
    }
}
