/*
 * LiveData that callers can update, either directly through setValue or through postNewValue,
 * which queues the value for the main thread.
 */
package ixrarex.payment;

import android.arch.lifecycle.LiveData;

public class MutableValue<T> extends LiveData<T> {

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public void postNewValue(T value) {
        postValue(value);
    }

}
