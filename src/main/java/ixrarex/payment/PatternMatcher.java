/*
 * Tests a string against the configured card data's applicationId. A flag that parses to 1 demands
 * equality, and anything else accepts a substring.
 */
package ixrarex.payment;

import java.util.Objects;

public final class PatternMatcher implements StringMatcher {

    public final SourceWrapper repository;
    public final CardData2 config;

    @Override
    public final boolean matches(String str, String str2) {
        SourceWrapper wrapper = this.repository;
        CardData2 cardData = this.config;
        // A null repository throws here even though matching never uses it.
        Objects.requireNonNull(wrapper);
        String str3 = cardData.applicationId;
        // a flag of 1 asks for an exact match, anything else for a substring match
        boolean exact = false;
        // Parsing is numeric, so a flag of "01" also means exact. A null or non-numeric flag, or
        // "2", gives substring matching.
        if (str2 != null) {
            try {
                exact = Integer.parseInt(str2) == 1;
            } catch (Exception e) {
                exact = false;
            }
        }
        // In substring mode, an empty str matches any id.
        return exact ? str3.equals(str) : str3.contains(str);
    }

    public PatternMatcher(SourceWrapper wrapper, CardData2 cardData) {
        this.repository = wrapper;
        this.config = cardData;
    }
}
