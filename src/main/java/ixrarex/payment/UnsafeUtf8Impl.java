package ixrarex.payment;

/**
 * What Utf8Encoding picks where raw memory access is available off Android. The tree reads no raw
 * memory, so it runs the same array-indexed checks and conversions as Utf8Codec.
 */
public final class UnsafeUtf8Impl extends Utf8Codec {
}
