/*
 * Reads and replaces list fields of objects directly at a raw field offset through
 * CompleterUnsafeAccess.UNSAFE. mutableListForAppend is the shared step: putObject uses it to
 * merge another object's list into the message's, and getObject uses it to get the list for
 * appending. clearField instead swaps the stored list for a read-only form or leaves it in place.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Accesses a list field in a message.
 */
public final class ProtoListAccessor extends ColumnAccessor {
  /**
   * Concrete class of a JDK unmodifiable-list wrapper, taken from an empty instance and used to
   * spot lists that must be copied before any append.
   */
  public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

  public ProtoListAccessor(Constants4 accessor) {
    super(null);
  }

  /** Returns a mutable list at the given field with room for {@code capacity} more elements, storing a new list there when one is needed. */
  @SuppressWarnings("unchecked")
  public static <L> List<L> mutableListForAppend(Object message, long fieldOffset, int capacity) {
    List<L> list = (List<L>) CompleterUnsafeAccess.UNSAFE.getObject(message, fieldOffset);
    // An empty field is replaced by a fresh list of the given capacity whatever its old state,
    // keeping the string or ChainableList kind of the old list.
    if (list.isEmpty()) {
      if (list instanceof RawStringList) {
        list = (List<L>) new LazyStringArrayList(capacity);
      } else if ((list instanceof ListMarker) && (list instanceof ChainableList)) {
        list = ((ChainableList) list).slice(capacity);
      } else {
        list = new ArrayList<L>(capacity);
      }
      CompleterUnsafeAccess.UNSAFE.putObject(message, fieldOffset, list);
    } else {
      if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
        // A wrapped unmodifiable list is copied with room to spare: 3 elements and capacity 2 give
        // an ArrayList sized for 5, which is stored back.
        ArrayList<L> newList = new ArrayList<L>(list.size() + capacity);
        newList.addAll(list);
        list = newList;
        CompleterUnsafeAccess.UNSAFE.putObject(message, fieldOffset, list);
      } else if (list instanceof ReadOnlyStringList) {
        LazyStringArrayList lazyList = new LazyStringArrayList(list.size() + capacity);
        lazyList.addAll(lazyList.size(), (ReadOnlyStringList) list);
        list = (List<L>) lazyList;
        CompleterUnsafeAccess.UNSAFE.putObject(message, fieldOffset, list);
      } else if (list instanceof ListMarker && list instanceof ChainableList) {
        ChainableList protoList = (ChainableList) list;
        if (!protoList.isReadOnly()) {
        	list = protoList.slice(list.size() + capacity);
            CompleterUnsafeAccess.UNSAFE.putObject(message, fieldOffset, list);
        }
      } else {
        // Any other non-empty list is returned as it is, and the field is not rewritten.
        return list;
      }
    }
    return list;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final <E> void putObject(Object message, Object locator, long fieldOffset) {
    List<E> other = (List<E>) CompleterUnsafeAccess.UNSAFE.getObject(locator, fieldOffset);
    List<E> combined = mutableListForAppend(message, fieldOffset, other.size());
    int messageSize = combined.size();
    int otherSize = other.size();
    // If the message's list was empty, other itself is stored rather than a copy, so both objects
    // then share it; otherwise message [a] and other [b, c] give [a, b, c].
    if (messageSize > 0 && otherSize > 0) {
      combined.addAll(other);
    }
    List<E> result = messageSize > 0 ? combined : other;
    CompleterUnsafeAccess.UNSAFE.putObject(message, fieldOffset, result);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final <L> List<L> getObject(Object message, long fieldOffset) {
    return (List<L>) mutableListForAppend(message, fieldOffset, 10);
  }

  @Override
  public final void clearField(Object message, long fieldOffset) {
    List<?> list = (List<?>) CompleterUnsafeAccess.UNSAFE.getObject(message, fieldOffset);
    // String lists are replaced by their copy() and plain lists by an unmodifiable view;
    // already-unmodifiable and ChainableList fields are never rewritten.
    if (list instanceof RawStringList) {
      list = ((RawStringList) list).copy();
    } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
      // already unmodifiable
      return;
    } else if (list instanceof ListMarker && list instanceof ChainableList) {
      ChainableList builderList = (ChainableList) list;
      if (builderList.isReadOnly()) {
        builderList.seal();
      }
      return;
    } else {
      list = Collections.unmodifiableList(list);
    }
    CompleterUnsafeAccess.UNSAFE.putObject(message, fieldOffset, list);
  }
}
