/*
 * Holds a label, description, keywords and per-Language2 single and plural texts, taken from a
 * Builder's public fields at construction.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Map;

public class ReaderConfig2 {

    public final String label;
    public final String description;
    public final ArrayList<String> keywords;
    public final Map<Language2, String> translations;
    public final Map<Language2, String[]> pluralTranslations;

    public ReaderConfig2(Builder builder) {
        this.label = builder.label;
        this.description = builder.description;
        // The list and maps are the builder's own objects, not copies, so later changes made
        // through the builder show up here; unset builder fields stay null.
        this.keywords = builder.keywords;
        this.translations = builder.translations;
        this.pluralTranslations = builder.pluralTranslations;
    }

    public static class Builder {

        public String label;
        public String description;
        public ArrayList<String> keywords;
        public Map<Language2, String> translations;
        public Map<Language2, String[]> pluralTranslations;
    }
}
