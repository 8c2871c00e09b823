/*
 * List contract with random access, plus sealing, slicing and read-only checks.
 */
package ixrarex.payment;

import java.util.List;
import java.util.RandomAccess;

public interface ChainableList<E> extends List<E>, RandomAccess {
  void seal();

  ChainableList<E> slice(int i);

  boolean isReadOnly();
}
