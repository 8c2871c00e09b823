/*
 * Holds a Stack of values paired with a parent TypedMarker.
 */
package ixrarex.payment;

import java.util.Stack;

public class StackHolder<T> {

    public TypedMarker<T> parent;
    public Stack<T> stack = new Stack<>();

    public StackHolder(TypedMarker parent) {
        this.parent = parent;
    }
}
