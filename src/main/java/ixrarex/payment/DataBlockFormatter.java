/*
 * Builds the element string of a block that must hold exactly 60 bits, and otherwise throws the
 * shared DecodeException instance; appendGtin and then appendPadded fill the result in that order.
 */
package ixrarex.payment;

public abstract class DataBlockFormatter extends BaseFormatter {

    public DataBlockFormatter(BitArray bits) {
        super(bits);
    }

    @Override
    public String buildElementString() throws DecodeException {
        if (information.size != 60) {
            throw DecodeException.INSTANCE;
        }
        StringBuilder result = new StringBuilder();
        appendGtin(result, 5);
        appendPadded(result, 45, 15);

        return result.toString();
    }
}
