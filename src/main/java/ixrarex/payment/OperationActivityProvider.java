/*
 * Supplies the OperationActivity given at construction through get, which throws
 * NullPointerException if the stored activity is null.
 */
package ixrarex.payment;

import java.util.Objects;

import ru.fenvavo.basempos.transaction.OperationActivity;

public final class OperationActivityProvider implements Supplier2 {
    public final OperationActivity activity;

    @Override
    public final Object get() {
        return Objects.requireNonNull(this.activity);
    }

    public OperationActivityProvider(OperationActivity activity) {
        this.activity = activity;
    }
}
