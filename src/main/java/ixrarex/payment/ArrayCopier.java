/*
 * Implements a cipher step that returns a new array holding the requested slice of the input.
 */
package ixrarex.payment;

import java.util.Arrays;

public final class ArrayCopier implements CipherStep {

  public ArrayCopier(CopierConfig config) {
  }

  @Override
  public final byte[] transform(byte[] source, int offset, int length) {
    return Arrays.copyOfRange(source, offset, length + offset);
  }

}
