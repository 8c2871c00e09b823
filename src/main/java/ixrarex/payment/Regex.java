/*
 * Wraps a compiled java.util.regex.Pattern. matches2 is true only when the whole input matches,
 * not just part of it, and toString returns the pattern's source text.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern nativePattern;

    public final boolean matches2(CharSequence charSequence) {
        // A null input is rejected before any matching happens.
        ParamChecks.checkNotNullParameter(charSequence, "input");
        if (this.nativePattern.matcher(charSequence).matches()) {
            return true;
        }
        return false;
    }

    public String toString() {
        String pattern = this.nativePattern.toString();
        ParamChecks.checkNotNullExpressionValue(pattern, "nativePattern.toString()");
        return pattern;
    }

    /**
     * The pattern is compiled here, so an invalid one throws PatternSyntaxException at
     * construction rather than at match time.
     */
    public Regex(String str) {
        ParamChecks.checkNotNullParameter(str, "pattern");
        Pattern compile = Pattern.compile(str);
        ParamChecks.checkNotNullExpressionValue(compile, "compile(pattern)");
        ParamChecks.checkNotNullParameter(compile, "nativePattern");
        this.nativePattern = compile;
    }
}
