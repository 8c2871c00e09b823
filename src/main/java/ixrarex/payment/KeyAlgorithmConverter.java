/*
 * Maps a KeyAlgorithmType to a KeyAlgorithm by ordinal: the first constant gives MAC, the second
 * gives TRIPLE_DES, and any other throws IllegalArgumentException, so reordering the enum changes
 * the result.
 */
package ixrarex.payment;

public class KeyAlgorithmConverter extends NullSafeConverter {

    @Override
    public Object convert(Object o) {
        switch (((KeyAlgorithmType) o).ordinal()) {
            case 0:
                return KeyAlgorithm.MAC;
            case 1:
                return KeyAlgorithm.TRIPLE_DES;
            default:
                throw new IllegalArgumentException("Bad encyption by custom key algorithm type");
        }
    }
}
