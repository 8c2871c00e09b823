/*
 * Joins text pieces with a delimiter between a prefix and a suffix. Callers append each piece to
 * the builder that add returns. The first add starts the buffer with the prefix, and later adds
 * append the delimiter first. toString adds the suffix only to its result; with no add calls it
 * returns emptyValue, which the constructor builds from the prefix and suffix.
 */
package ixrarex.payment;

import java.util.Objects;

public final class TextJoiner
{
    public final String prefix;
    public final String delimiter;
    public final String suffix;
    public StringBuilder buffer;
    public String emptyValue;

    public TextJoiner(final CharSequence delimiter, final CharSequence prefix,
                      final CharSequence suffix)
    {
        Objects.requireNonNull(prefix, "The prefix must not be null");
        Objects.requireNonNull(delimiter, "The delimiter must not be null");
        Objects.requireNonNull(suffix, "The suffix must not be null");

        this.prefix = prefix.toString();
        this.delimiter = delimiter.toString();
        this.suffix = suffix.toString();
        this.emptyValue = Strings.concat(this.prefix, this.suffix);
    }

    public final StringBuilder add()
    {
        if (buffer != null) buffer.append(delimiter);
        else buffer = new StringBuilder().append(prefix);

        return buffer;
    }

    @Override
    public String toString()
    {
        if (buffer == null) return emptyValue;

        if (!suffix.equals("")) {
            final int initialLength = buffer.length();
            final String result = buffer.append(suffix).toString();
            // Cutting the buffer back to its saved length removes the suffix again. For example,
            // "[a,b" gives the result "[a,b]" while the buffer stays "[a,b", so more pieces can
            // still be added.
            buffer.setLength(initialLength);
            return result;
        } else return buffer.toString();
    }
}
