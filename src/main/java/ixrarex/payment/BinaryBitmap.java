package ixrarex.payment;

import T_T.ixrarex.T_T.HybridBinarizer;

/**
 * The image handed to the barcode readers: a binarizer over a camera frame's luminance.
 */
public final class BinaryBitmap {
    public final HybridBinarizer binarizer;

    public BinaryBitmap(HybridBinarizer binarizer) {
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.binarizer = binarizer;
    }
}
