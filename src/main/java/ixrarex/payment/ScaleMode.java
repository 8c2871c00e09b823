package ixrarex.payment;

/**
 * How the camera preview is fitted into the scanner's container. The scanner switches on the
 * ordinal: 0 and 2 fit the preview inside the container, 1 and 3 fill it and crop; only 0 is
 * centred.
 */
public enum ScaleMode {
    CENTER_OUTSIDE,
    CENTER_CROP,
    FIT_START,
    CROP_START
}
