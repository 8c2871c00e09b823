// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): the transaction's data objects (tag -> value).
package com.mastercard.terminalsdk.listeners;

import com.mastercard.terminalsdk.utility.ByteArrayWrapper;

import java.util.HashMap;

public interface PaymentDataProvider {
    HashMap<Integer, ByteArrayWrapper> getPaymentDataMap();

    void setPaymentDataEntry(Integer tag, ByteArrayWrapper value);
}
