/*
 * Kinds of content: a text string or an image.
 */
package ixrarex.payment;

public enum ContentKind {
    STRING,
    IMAGE
}
