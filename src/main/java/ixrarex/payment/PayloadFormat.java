/*
 * Three payload encodings: plain text, Base64 text and Base64 bitmap.
 */
package ixrarex.payment;

public enum PayloadFormat {

    PLAIN_TEXT,

    BASE64_TEXT,

    BASE64_BITMAP;
}
