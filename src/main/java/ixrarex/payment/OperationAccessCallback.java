/*
 * Listener for an operation-access request made by an OperationAccessLoader. On a response it
 * caches the returned PaymentConfig under the loader's key, records a flag for that key, and then
 * notifies the loader's callback. Repeat notices are passed straight to the callback.
 */
package ixrarex.payment;

public class OperationAccessCallback implements OperationAccessListener {
    public final OperationAccessLoader owner;

    public OperationAccessCallback(OperationAccessLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onRepeat(int currentTries) {
        this.owner.callback.onRepeat(currentTries);
    }

    @Override
    public void onResponse(BaseRequest baseMpiData) {
        // The response must be a CardRequest; any other BaseRequest throws ClassCastException
        // here.
        CardRequest response = (CardRequest) baseMpiData;

        HexUtils2.logTick("GetOperationAccess end and start saving response");
        PaymentConfig accessData = response.request;

        // A response without a config is still passed on below, but nothing is stored for it.
        if (accessData != null) {
            OperationAccessLoader owner = this.owner;
            // The stored flag is the opposite of the loader's cachedOnly setting.
            boolean signatureRequired = !owner.cachedOnly;
            String tlvData = owner.params.key;

            OperationAccessStore.getInstance().accessByKey.put(tlvData, accessData);

            SettingsStore settings = owner.settingsStore;
            // The flags map is written while holding the SettingsStore's own lock.
            synchronized (settings) {
                settings.flags.put(tlvData, signatureRequired);
            }
        }
        HexUtils2.logTick("Saving GetOperationAccess response end");
        // The callback runs only after both stores are updated, so it can already read the new
        // entries.
        this.owner.callback.onResponse(response);
    }
}
