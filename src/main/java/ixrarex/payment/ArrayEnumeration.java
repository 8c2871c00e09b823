/*
 * Walks the elements array of an Asn1SequenceBase from index 0 onward, reading the array's length
 * again on every call.
 */
package ixrarex.payment;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class ArrayEnumeration implements Enumeration {
  public final Asn1SequenceBase array;

  public int index;

  public ArrayEnumeration(Asn1SequenceBase array) {
    this.array = array;
    this.index = 0;
  }

  @Override
  public boolean hasMoreElements() {
    return index < array.elements.length;
  }

  @Override
  public Object nextElement() {
    // Throws NoSuchElementException once index reaches the length; index is public, so writes from
    // outside move this cursor.
    if (index < array.elements.length) return array.elements[index++];
    else throw new NoSuchElementException();
  }
}
