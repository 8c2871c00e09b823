package ixrarex.payment;

public interface ModuleContract<T extends Notification2<?, ?>> extends IntResultListener, TransactionListener5<T> {
}
