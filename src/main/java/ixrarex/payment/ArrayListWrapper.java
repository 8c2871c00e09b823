/*
 * Adapts any java.util.List to AbstractProtocolList: reads go straight to the wrapped list, and
 * set, add and remove each call the inherited ensureMutable first and increment modCount after the
 * change.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public final class ArrayListWrapper<E> extends AbstractProtocolList<E> {

  public static final ArrayListWrapper<Object> EMPTY;

  static {
    EMPTY = new ArrayListWrapper<Object>(new ArrayList<Object>(0));
    // Clearing isMutable makes the ensureMutable call in each mutator treat the shared empty
    // instance as not mutable.
    EMPTY.isMutable = false;
  }

  public final List<E> list;

  public ArrayListWrapper(List<E> list) {
	this.list = list;
  }

  @Override
  public E get(int index) {
	return list.get(index);
  }

  @Override
  public int size() {
	return list.size();
  }

  @Override
  public E set(int index, E element) {
	ensureMutable();
	E toReturn = list.set(index, element);
	modCount++;
	return toReturn;
  }

  @Override
  public void add(int index, E element) {
	ensureMutable();
	list.add(index, element);
	modCount++;
  }

  @Override
  public E remove(int index) {
	ensureMutable();
	E toReturn = list.remove(index);
	modCount++;
	return toReturn;
  }

  @Override
  public ChainableList slice(int capacity) {
    // The copy must hold every current element: with size 4, capacity 3 throws and capacity 10
    // gives a new ArrayList holding those 4 elements.
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    List mutableCopy = new ArrayList(capacity);
    mutableCopy.addAll(list);
    return new ArrayListWrapper(mutableCopy);
  }
}
