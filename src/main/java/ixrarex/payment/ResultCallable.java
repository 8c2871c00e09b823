/*
 * Narrows Callable so that call returns T without declaring a checked exception.
 */
package ixrarex.payment;

import java.util.concurrent.Callable;

public interface ResultCallable<T> extends Callable<T> {

    @Override
    T call();

}
