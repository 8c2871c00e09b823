/*
 * DataBlockFormatter that always appends the fixed text "(3103)" and returns the given position
 * unchanged as its digit count.
 */
package ixrarex.payment;

public final class FixedCodeField extends DataBlockFormatter {

    public FixedCodeField(BitArray bits) {
        super(bits);
    }

    @Override
    public void appendDigits(StringBuilder sb, int start) {
        sb.append("(3103)");
    }

    @Override
    public int countDigits(int pos) {
        return pos;
    }
}
