package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reed-Solomon check words over a Galois field: the check words are the remainder of the data
 * words, taken as a polynomial and shifted up by the check word count, divided by the generator
 * polynomial of that many roots (alpha to the field's generator base and up).
 */
public final class CheckWordEncoder {
    public final GaloisField field;
    /** Generator coefficients by degree, highest first; index 0 holds the degree-0 generator, 1. */
    public final List<int[]> generators = new ArrayList<>();

    public CheckWordEncoder(GaloisField field) {
        this.field = field;
        generators.add(new int[]{1});
    }

    public int[] generator(int degree) {
        for (int d = generators.size(); d <= degree; d++) {
            int[] last = generators.get(d - 1);
            int root = field.expTable[d - 1 + field.generatorBase];
            // last * (x + root); addition in the field is XOR
            int[] next = new int[last.length + 1];
            for (int i = 0; i < last.length; i++) {
                next[i] ^= last[i];
                next[i + 1] ^= field.multiply(last[i], root);
            }
            generators.add(next);
        }
        return generators.get(degree);
    }

    /**
     * words holds the data words first; the last checkWords entries are overwritten with the check
     * words.
     */
    public void encode(int[] words, int checkWords) {
        if (checkWords == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataWords = words.length - checkWords;
        if (dataWords <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        int[] generator = generator(checkWords);
        int[] remainder = new int[checkWords];
        for (int i = 0; i < dataWords; i++) {
            int factor = words[i] ^ remainder[0];
            System.arraycopy(remainder, 1, remainder, 0, checkWords - 1);
            remainder[checkWords - 1] = 0;
            if (factor != 0) {
                for (int j = 0; j < checkWords; j++) {
                    remainder[j] ^= field.multiply(generator[j + 1], factor);
                }
            }
        }
        System.arraycopy(remainder, 0, words, dataWords, checkWords);
    }
}
