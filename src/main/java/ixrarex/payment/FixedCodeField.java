package ixrarex.payment;

public final class FixedCodeField extends DataBlockFormatter {

    public FixedCodeField(BitArray bits) {
        super(bits);
    }

    /**
     * Always appends the same code and ignores start.
     */
    @Override
    public void appendCode(StringBuilder sb, int start) {
        sb.append("(3103)");
    }

    /**
     * Identity mapping: positions pass through unchanged.
     */
    @Override
    public int mapValue(int pos) {
        return pos;
    }
}
