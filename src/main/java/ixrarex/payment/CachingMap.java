/*
 * Indexes a ListenableLinkedMap's nodes in a HashMap, so findNode and contains read only the
 * index, while getOrAdd and remove update the list and the index together.
 */
package ixrarex.payment;

import java.util.HashMap;

public class CachingMap<K, V> extends ListenableLinkedMap<K, V> {
    public HashMap<K, ListenableLinkedMap.Node<K, V>> entries = new HashMap<>();

    @Override
    public V getOrAdd(K tag, V entry) {
        ListenableLinkedMap.Node<K, V> value = entries.get(tag);
        if (value != null) {
            return value.value;
        } else {
            entries.put(tag, addLast(tag, entry));
            // Null also comes back for an existing key stored with a null value.
            return null;
        }
    }

    @Override
    public Node<K, V> findNode(K key) {
        return entries.get(key);
    }

    public boolean contains(K tag) {
        return entries.containsKey(tag);
    }

    @Override
    public V remove(K key) {
        V detached = super.remove(key);
        entries.remove(key);
        return detached;
    }

}
