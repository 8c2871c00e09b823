/*
 * Insertion-ordered map that rejects null keys and values. Its put, putAll, remove and clear throw
 * UnsupportedOperationException once the mutable flag is false. Its equals and hashCode treat byte
 * array values by content, with hashOf computing each key and value hash.
 */
package ixrarex.payment;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Linked map that compares and hashes byte array values by content.
 * The shared EMPTY instance rejects any modification.
 */
public final class ImmutableLinkedMap<K,V> extends LinkedHashMap<K,V> {
  public static final ImmutableLinkedMap<Object, Object> EMPTY = new ImmutableLinkedMap<>();
  public boolean mutable = true;

  static {
    // The flag is cleared in the static block right after EMPTY is built, so guarded writes to
    // EMPTY fail while it stays false.
    EMPTY.mutable = false;
  }

  /**
   * A byte array hash starts from the length and folds in each byte as n*31+b. For example, {1,2}
   * gives (2*31+1)*31+2 = 1955. A result of 0 becomes 1.
   */
  public static int hashOf(Object y) {
    if (y instanceof byte[]) {
      byte[] abyte = (byte[])y;
      Charset utf8 = ByteUtils.UTF8;
      int length = abyte.length;
      int n = length;

      for(int i = 0; i < length; ++i) {
        n = n * 31 + abyte[i];
      }

      return n == 0 ? 1 : n;
    } else if (y instanceof EnumLite) {
      // EnumLite values are rejected, so hashing a map that holds one throws.
      throw new UnsupportedOperationException();
    } else {
      return y.hashCode();
    }
  }

  @Override
  public final V put(K key, V value) {
    checkMutable();
    Charset utf8 = ByteUtils.UTF8;
    Objects.requireNonNull(key);
    Objects.requireNonNull(value);
    return super.put(key, value);
  }

  @Override
  public final void putAll(Map<? extends K,? extends V> m) {
    checkMutable();

    // All entries are checked before any is copied, so a null anywhere in m leaves this map
    // unchanged.
    for(K k : m.keySet()) {
      Charset utf8 = ByteUtils.UTF8;
      Objects.requireNonNull(k);
      Objects.requireNonNull(m.get(k));
    }

    super.putAll(m);
  }

  public ImmutableLinkedMap() {
    super();
  }

  public ImmutableLinkedMap(Map<K,V> map) {
    super(map);
  }

  public final void checkMutable() {
    if (!mutable)
      throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    checkMutable();
    super.clear();
  }

  @Override
  public final Set<Map.Entry<K,V>> entrySet() {
    return isEmpty() ? Collections.<Map.Entry<K,V>>emptySet() : super.entrySet();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof Map) {
      Map<?,?> map = (Map)obj;
      boolean res;
      if (this == map) {
        res = true;
      } else if (size() != map.size()) {
        res = false;
      } else {
        Iterator<Map.Entry<K,V>> iterator = entrySet().iterator();

        while (true) {
          if (iterator.hasNext()) {
            Map.Entry<K,V> entry = iterator.next();
            if (!map.containsKey(entry.getKey())) {
              res = false;
              break;
            }

            Object thisValue = entry.getValue();
            Object thatValue = map.get(entry.getKey());
            // Byte arrays compare by content; any other pairing uses the value's own equals.
            if (thisValue instanceof byte[] && thatValue instanceof byte[]) {
              res = Arrays.equals((byte[])thisValue, (byte[])thatValue);
            } else {
              res = thisValue.equals(thatValue);
            }

            if (res) {
              continue;
            }
            break;
          }

          res = true;
          break;
        }
      }

      if (res) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    int i = 0;

    for(Map.Entry<K,V> entry : entrySet()) {
      Object key = entry.getKey();
      int keyHash = hashOf(key);
      // Each entry adds key hash XOR value hash, and summing makes the total independent of
      // iteration order.
      i += keyHash ^ hashOf(entry.getValue());
    }

    return i;
  }

  @Override
  public final V remove(Object key) {
    checkMutable();
    return super.remove(key);
  }
}
