package ixrarex.payment;

import T_T.ixrarex.T_T.bl0;

/**
 * The image handed to the barcode readers: a binarizer over a camera frame's luminance.
 */
public final class BinaryBitmap {
    public final bl0 binarizer;

    public BinaryBitmap(bl0 binarizer) {
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.binarizer = binarizer;
    }
}
