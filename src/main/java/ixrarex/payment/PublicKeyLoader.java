/*
 * onResult converts the held StringQuintet list into PublicKeyEntry objects and passes them to the
 * device connection's loadPublicKeys. The callback for that call routes each outcome to
 * ViewCallbacks: confirm and cancel both continue with onStart, a result goes to onError, and a
 * message goes to onSuccess. Confirming calls PublicKeyHolder.getInstance, so the holder must have
 * been initialized before the reader responds.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Sends the terminal's public keys to the card reader and, once the reader confirms, records the
 * key list's hash on the current key set and stores that set in the database.
 */
public class PublicKeyLoader implements ResultListener5 {
    public final ItemsHolder items;

    public PublicKeyLoader(ItemsHolder items) {
        this.items = items;
    }

    @Override
    public void onResult(DisconnectHelper device, ViewCallbacks callbacks) {
        // Captured here so that the hash computed in onConfirm is taken from the list that was
        // actually sent, even if items.items is reassigned meanwhile.
        List<StringQuintet> quintets = this.items.items;

        DialogCallback callback = new DialogCallback() {
            @Override
            public void onConfirm() {
                PublicKeyHolder holder = PublicKeyHolder.getInstance();
                Log2.trace("savePublicKeyDB");
                PublicKeySet keys = holder.keys;
                if (keys != null) {
                    // Objects.hashCode gives 0 for a null list; otherwise the value is
                    // List.hashCode over the quintets, so it depends on StringQuintet's own
                    // hashCode.
                    keys.keysHashCode = Integer.valueOf(Objects.hashCode(quintets));
                    String keyId = keys.keyId;
                    // A null or empty keyId skips the database write, but the hash is still set
                    // and onStart still runs.
                    if (keyId != null && keyId.length() > 0) {
                        try {
                            SecureStorage.getInstance().writeValue("PublicKeyID:" + holder.keys.keyId, holder.keys);
                        } catch (Exception e) {
                            // A storage failure is only logged; onStart below runs regardless.
                            Log2.exception(e);
                        }
                    }
                }
                callbacks.onStart();
            }

            @Override
            public void onCancel() {
                callbacks.onStart();
            }

            @Override
            public void onResult(ErrorInfo status) {
                callbacks.onError(PaymentError.fromResult(status));
            }

            @Override
            public void onMessage(String message) {
                // The message text is ignored: any message is reported as success with
                // PUBLIC_KEY_LOADING.
                callbacks.onSuccess(PaymentError.PUBLIC_KEY_LOADING);
            }
        };

        SignDevice connection = device.connection;
        ArrayList<PublicKeyEntry> workList = new ArrayList<PublicKeyEntry>();

        // A null list sends an empty list to the reader.
        if (quintets != null) {
            Iterator<StringQuintet> it = quintets.iterator();

            while (it.hasNext()) {
                StringQuintet quintet = it.next();
                // A null quintet becomes a null entry rather than being dropped, so the sent list
                // has the same size and order as the source.
                PublicKeyEntry work = quintet != null
                        ? new PublicKeyEntry(quintet.first, quintet.second, quintet.third, quintet.fourth, quintet.fifth)
                        : null;
                workList.add(work);
            }
        }

        connection.loadPublicKeys(workList, new SignCallbackAdapter(new CardErrorMapper(), callback));
    }
}
