/*
 * Combines the transaction and int-result listener contracts and adds a callback that receives the
 * current list of device states.
 */
package ixrarex.payment;

import java.util.List;

public interface CardEventListener<T extends TransactionResult2> extends TransactionListener5<T>, IntResultListener {

    void onDevicesChanged(List<DeviceState> value);
}
