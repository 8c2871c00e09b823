package ixrarex.payment;

/** Performs no transformation of the data. */
public final class IdentityByteTransform implements ByteTransform {
  public static final IdentityByteTransform INSTANCE = new IdentityByteTransform();

  @Override
  public final byte[] transform(byte[] data) {
    // Returns the same array, not a copy, so later changes to it reach the caller.
    return data;
  }
}
