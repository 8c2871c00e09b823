/*
 * isDisposed reports the ready flag, which ExternalApplicationActivity sets to true in onCreate.
 */
package ru.fenvavo.feature.externalapplication;

import ixrarex.payment.DisposableHandle;

public class ExternalApiImpl implements DisposableHandle {
    public boolean ready;

    @Override
    public boolean isDisposed() {
        return ready;
    }
}
