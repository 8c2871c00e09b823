/*
 * Sends terminal key data to a device and maps the device's answer onto the caller's callbacks. On
 * confirm, it stores an MD5 hash of the request's kcv for its key type in the shared KeyHolder.
 * When a value and a non-empty label are also present, it saves that entry to KeyDatabase. Confirm
 * and cancel both end in onStart, while a result is turned into a PaymentError for onError.
 */
package ixrarex.payment;

import java.util.Objects;

public class WriteKeyCommand implements ResultListener5 {
    public final KeyData2 terminal;
    public final RequestData keyRequest;

    @Override
    public void onResult(DisconnectHelper device, ViewCallbacks callback) {
        device.sendRequest(this.terminal, new DialogCallback() {
            @Override
            public void onMessage(String message) {
                callback.onSuccess(PaymentError.MKSK_KEY_FAILURE);
            }

            @Override
            public void onConfirm() {
                RequestData keyRequest = WriteKeyCommand.this.keyRequest;
                Objects.requireNonNull(keyRequest);
                KeyHolder holder = KeyHolder.getInstance();
                KeyData2 card = keyRequest.card;
                KeyType keyType = card.keyType;
                String kcv = card.kcv;
                String value = keyRequest.value;
                String label = keyRequest.label;
                Objects.requireNonNull(holder);
                Log2.debug("setKeyHash");
                // Holding the holder's lock makes entry creation, the hash update and the save one
                // step for any other code that also locks the holder.
                synchronized (holder) {
                    // Without a kcv nothing is stored, yet onStart is still called below.
                    if (kcv != null) {
                        if (holder.keyMap.get(keyType) == null) {
                            holder.keyMap.put(keyType, new KeyEntry());
                        }
                        holder.keyMap.get(keyType).hash = KeyHolder.md5(kcv);
                        Log2.debug("saveTerminalKeysDB");
                        if (value != null && label.length() > 0) {
                            try {
                                KeyDatabase.getInstance().save(holder.buildKey(keyType.name(), label, value),
                                        holder.keyMap.get(keyType));
                            } catch (Exception e) {
                                // A save failure is only logged, so the hash stays in memory and
                                // onStart still runs.
                                Log2.error(e);
                            }
                        }
                    }
                }
                callback.onStart();
            }

            @Override
            public void onResult(ErrorInfo result) {
                callback.onError(PaymentError.fromResult(result));
            }

            @Override
            public void onCancel() {
                callback.onStart();
            }
        });
    }

    public WriteKeyCommand(RequestData keyRequest, KeyData2 terminal) {
        Log2.debug("WriteKeyCommand");
        this.terminal = terminal;
        this.keyRequest = keyRequest;
    }
}
