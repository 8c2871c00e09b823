/*
 * A provider whose get returns a new, empty ArrayDeque on every call, so no two callers share a
 * deque.
 */
package ixrarex.payment;

import java.util.ArrayDeque;

public class ArrayDequeSupplier implements Provider2 {
    public ArrayDequeSupplier(SupplierConfig supplierConfig) {
    }

    @Override
    public Object get() {
        return new ArrayDeque<>();
    }
}
