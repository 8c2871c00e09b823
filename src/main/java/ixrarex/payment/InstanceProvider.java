/*
 * Supplier that hands out the stored AppBase, throwing NullPointerException at get() time if none
 * was given.
 */
package ixrarex.payment;

import java.util.Objects;

public final class InstanceProvider implements Supplier2 {
    public final AppBase value;

    @Override
    public final Object get() {
        return Objects.requireNonNull(this.value);
    }

    public InstanceProvider(AppBase appBase) {
        this.value = appBase;
    }
}
