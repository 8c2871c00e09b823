/*
 * Enumerates the objects of a DER byte array by reading one object ahead. The first object is read
 * in the constructor, so malformed input can fail at construction. A null from readNext ends the
 * enumeration.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class DerObjectEnumeration implements Enumeration {
  public Object nextObject;
  public DerReader parser;

  public DerObjectEnumeration(byte[] bArr) {
    this.parser = new DerReader(bArr, true);
    this.nextObject = readObject();
  }

  public final Object readObject() {
    try {
      return this.parser.readNext();
    } catch (IOException e) {
      // Turns the checked IOException into an unchecked ReadException, since Enumeration methods
      // cannot throw checked exceptions.
      throw new ReadException("malformed DER construction: " + e, e);
    }
  }

  @Override
  public boolean hasMoreElements() {
    return this.nextObject != null;
  }

  @Override
  public Object nextElement() {
    Object obj = this.nextObject;
    if (obj != null) {
      // Reads the next object before returning the current one, so hasMoreElements always reflects
      // the lookahead.
      this.nextObject = readObject();
      return obj;
    }
    throw new NoSuchElementException();
  }
}
