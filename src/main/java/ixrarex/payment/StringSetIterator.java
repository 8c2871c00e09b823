/*
 * Read-only iterator over the backing collection of a ReadOnlyStringList.
 */
package ixrarex.payment;

import java.util.Iterator;

public final class StringSetIterator implements Iterator {
  public final ReadOnlyStringList source;
  public Iterator<String> delegate;

  public StringSetIterator(ReadOnlyStringList readOnlyStringList) {
    this.source = readOnlyStringList;
    // The delegate iterator is taken once at construction, so each StringSetIterator walks the
    // collection a single time.
    this.delegate = this.source.delegate.iterator();
  }

  @Override
  public final boolean hasNext() {
    return this.delegate.hasNext();
  }

  @Override
  public final Object next() {
    return this.delegate.next();
  }

  @Override
  public final void remove() {
    // Removal is always refused, which keeps the source list unchanged through this iterator.
    throw new UnsupportedOperationException();
  }
}
