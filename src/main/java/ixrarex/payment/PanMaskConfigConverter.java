package ixrarex.payment;

/**
 * Maps a CodePair to the PAN masking a reader applies: its first value is the number of digits left
 * visible at the start, its second the number left visible at the end (CodePair's default, 6 and
 * 4). Both must be decimal numbers, or NumberFormatException is thrown.
 */
public class PanMaskConfigConverter extends NullSafeConverter {
    @Override
    public Object convert(Object source) {
        CodePair pair = (CodePair) source;
        return new PanMaskConfig(Integer.parseInt(pair.first), Integer.parseInt(pair.second));
    }
}
