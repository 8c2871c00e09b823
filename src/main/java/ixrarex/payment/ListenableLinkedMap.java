/*
 * Keeps key/value entries in a doubly linked list in insertion order, finds keys by a linear scan,
 * and lets entries be removed while iterators are live. Each iterator from iterator() is recorded
 * in a weak map. remove notifies every recorded iterator before it unlinks the node, so each
 * iterator can step past it. Entries are immutable Node objects.
 */
package ixrarex.payment;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ListenableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {

	/**
	 * head is the oldest node and tail the newest; both are null when the map is empty.
	 */
	public Node<K, V> head;
	public Node<K, V> tail;
	public int size = 0;
	/**
	 * The keys are iterators to notify on removal, and weak keys let an iterator drop out once
	 * nothing else refers to it. Only the key set is read.
	 */
	public WeakHashMap<NodeRemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ListenableLinkedMap)) {
			return false;
		}
		ListenableLinkedMap<K, V> other = (ListenableLinkedMap<K, V>) obj;
		// Maps of different sizes differ at once. Otherwise entries are compared pairwise in
		// iteration order, so the same entries in another order are not equal. Each iterator()
		// call here also registers an iterator.
		if (size != other.size) {
			return false;
		}
		Iterator<Map.Entry<K, V>> thisIter = iterator();
		Iterator<Map.Entry<K, V>> otherIter = other.iterator();
		while (thisIter.hasNext() && otherIter.hasNext()) {
			Map.Entry<K, V> next1 = thisIter.next();
			Map.Entry<K, V> next2 = otherIter.next();
			if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
				return false;
			}
		}
		return !(thisIter.hasNext() || otherIter.hasNext());
	}

	public interface NodeRemovalListener<K, V> {

		void onNodeRemoved(Node<K, V> node);

	}

	/**
	 * Walks from head and returns the first node whose key equals the argument, or null. equals is
	 * called on the stored key, so stored keys must be non-null.
	 */
	public Node<K, V> findNode(K key) {
		Node<K, V> node = head;
		while (node != null && !node.key.equals(key)) {
			node = node.next;
		}
		return node;
	}

	/**
	 * Appends without looking for the key. A repeated key becomes a second node, which findNode
	 * and remove reach only after the first one is gone.
	 */
	public Node<K, V> addLast(K key, V value) {
		Node<K, V> newNode = new Node<>(key, value);
		size++;
		Node<K, V> last = tail;
		if (last == null) {
			head = newNode;
		}
		else {
			last.next = newNode;
			newNode.prev = last;
		}
		tail = newNode;
		return newNode;
	}

	/**
	 * Keeps an existing value instead of replacing it and returns that value. It returns null
	 * after appending, so a stored null value and a new insert look the same.
	 */
	public V getOrAdd(K key, V value) {
		Node<K, V> node = findNode(key);
		if (node != null) {
			return node.value;
		}
		addLast(key, value);
		return null;
	}

	public V remove(K key) {
		Node<K, V> node = findNode(key);
		if (node == null) {
			return null;
		}
		size--;
		// Listeners run before unlinking, while node.prev and node.next are still intact, because
		// the iterators read those links to move off the node.
		if (!iterators.isEmpty()) {
			Iterator<NodeRemovalListener<K, V>> iterator = iterators.keySet().iterator();
			while (iterator.hasNext()) {
				iterator.next().onNodeRemoved(node);
			}
		}
		Node<K, V> prev = node.prev;
		Node<K, V> next = node.next;
		if (prev != null) {
			prev.next = next;
		}
		else {
			head = next;
		}
		if (node.next != null) {
			node.next.prev = prev;
		}
		else {
			tail = prev;
		}
		// Detaches the removed node so its links no longer point into the list.
		node.prev = node.next = null;
		return node.value;
	}

	@Override
	public String toString() {
		// Gives, for example, [a=1, b=2] in iteration order, or [] when the map is empty.
		StringBuilder builder = Strings.newBuilder("[");
		Iterator<Map.Entry<K, V>> iterator = iterator();
		while (iterator.hasNext()) {
			builder.append(iterator.next().toString());
			if (iterator.hasNext()) {
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

	public static class Node<K, V> implements Map.Entry<K, V> {

		public final K key;
		public final V value;
		public Node<K, V> prev;
		public Node<K, V> next;

		public Node(K key, V value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public K getKey() {
			return key;
		}

		@Override
		public V getValue() {
			return value;
		}

		@Override
		public V setValue(V v) {
			// Entries are read-only because value is final.
			throw new UnsupportedOperationException("An entry modification is not supported");
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Node)) {
				return false;
			}
			Node<K, V> node = (Node<K, V>) obj;
			// Nodes are equal when their keys are equal and their values are equal or both null;
			// links are not compared.
			return key.equals(node.key) && (value == null ? node.value == null : value.equals(node.value));
		}

		@Override
		public String toString() {
			return key + "=" + value;
		}

	}

	/**
	 * Walks from head to tail through current. If current is removed, it steps back to
	 * current.prev. When no previous node exists, first is reset, so the next call starts at head
	 * again.
	 */
	public class ForwardIterator implements Iterator<Map.Entry<K, V>>, NodeRemovalListener<K, V> {

		public boolean first = true;
		public Node<K, V> current;

		@Override
		public boolean hasNext() {
			return first ? (head != null) : (current != null && current.next != null);
		}

		@Override
		public Node<K, V> next() {
			Node<K, V> retValue;
			if (first) {
				first = false;
				retValue = head;
			}
			else {
				retValue = current != null ? current.next : null;
			}
			return current = retValue;
		}

		@Override
		public void onNodeRemoved(Node<K, V> node) {
			if (node == current) {
				current = current.prev;
				first = current == null;
			}
		}

	}

	/**
	 * Walks from a start node towards end through predecessor. On removal, successor pulls end
	 * back, so the walk still stops at a node that is in the list.
	 */
	public static abstract class NodeIterator<K, V> implements Iterator<Map.Entry<K, V>>,
			NodeRemovalListener<K, V> {

		public Node<K, V> end;
		public Node<K, V> next;

		public NodeIterator(Node<K, V> head, Node<K, V> end) {
			this.end = end;
			this.next = head;
		}

		public abstract Node<K, V> successor(Node<K, V> node);

		public abstract Node<K, V> predecessor(Node<K, V> node);

		@Override
		public boolean hasNext() {
			return next != null;
		}

		@Override
		public Node<K, V> next() {
			Node<K, V> tmp = next;
			// The walk stops after end has been returned, or at once if end is null.
			next = (next != end && end != null) ? predecessor(next) : null;
			return tmp;
		}

		@Override
		public void onNodeRemoved(Node<K, V> node) {
			// The node about to be returned is also the last one, so the walk ends.
			if (end == node && (node == next)) {
				next = end = null;
			}
			// For example, with A, B, C after A has been returned (next B, end C), removing C
			// moves end back to B, so B is returned last.
			if (end == node) {
				end = successor(end);
			}
			// If the pending node is removed, next advances as in next(). For example, removing B
			// while next is B and end is C makes next C.
			if (next == node) {
				next = (next != end && end != null) ? predecessor(next) : null;
			}
		}
	}

	public static class DescendingIterator<K, V> extends NodeIterator<K, V> {

		public DescendingIterator(Node<K, V> head, Node<K, V> end) {
			super(head, end);
		}

		/**
		 * successor follows prev and predecessor follows next, so next() moves from head towards
		 * tail.
		 */
		@Override
		public Node<K, V> successor(Node<K, V> node) {
			return node.prev;
		}

		@Override
		public Node<K, V> predecessor(Node<K, V> node) {
			return node.next;
		}
	}

	/**
	 * Mirror image: next() follows prev links, and end is pulled forward through next.
	 */
	public static class AscendingIterator<K, V> extends NodeIterator<K, V> {

		public AscendingIterator(Node<K, V> head, Node<K, V> end) {
			super(head, end);
		}

		@Override
		public Node<K, V> successor(Node<K, V> node) {
			return node.next;
		}

		@Override
		public Node<K, V> predecessor(Node<K, V> node) {
			return node.prev;
		}
	}

	@Override
	public Iterator<Map.Entry<K, V>> iterator() {
		// Starts at head and ends at tail, so iteration follows insertion order. The iterator is
		// registered so that it hears about removals.
		final DescendingIterator<K, V> iterator = new DescendingIterator<>(head, tail);
		iterators.put(iterator, Boolean.FALSE);
		return iterator;
	}

}
