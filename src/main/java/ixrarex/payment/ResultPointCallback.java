package ixrarex.payment;

/**
 * Told of each point a detector finds that may belong to a barcode, e.g. to draw it on the
 * viewfinder while decoding goes on.
 */
public interface ResultPointCallback {
    void foundPossibleResultPoint(ResultPoint point);
}
