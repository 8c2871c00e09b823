package ixrarex.payment;

/**
 * The byte and string codec under the name its callers use: the same static helpers as ByteUtils2
 * (encodeString, decodeString, intToBytes, bytesToInt).
 */
public class Encoder extends ByteUtils2 {
}
