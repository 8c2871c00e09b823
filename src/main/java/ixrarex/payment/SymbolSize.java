package ixrarex.payment;

/**
 * A Data Matrix symbol's size in modules, the bound a symbol must fit in.
 */
public final class SymbolSize {
    public final int width;
    public final int height;

    public SymbolSize(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException();
        }
        this.width = width;
        this.height = height;
    }
}
