/*
 * TextCombiner whose combine returns null for any pair of paths, shared through INSTANCE.
 */
package ixrarex.payment;

public final class NullResolver implements TextCombiner {
    public static final TextCombiner INSTANCE = new NullResolver();

    @Override
    final public String combine(String path1, String path2) {
        return null;
    }
}
