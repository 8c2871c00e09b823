/*
 * Gives each of these ConfigProvider4 callbacks an empty body, so a subclass overrides only the
 * events it cares about and the others pass with no effect.
 */
package ixrarex.payment;

import java.util.List;

public abstract class EmptyCallbacks implements ConfigProvider4 {
    @Override
    public void onCancel() {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onError(String str) {
    }

    @Override
    public void onEvent(TransactionResult2 transactionResult2) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onItems(List list) {
    }

    @Override
    public void onListLoaded(List list) {
    }

    @Override
    public void onResult(boolean z, String str) {
    }

    @Override
    public void onStart() {
    }
}
