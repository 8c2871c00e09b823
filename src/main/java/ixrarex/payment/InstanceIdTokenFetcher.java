/*
 * Stores a newly obtained instance-ID token in the shared token cache and returns it, paired with
 * its scope, as an OperationResult. fetchToken receives the token as an untyped value, serializes
 * it with the app version and the current time, and writes it under a key built from the sender ID
 * and subtype.
 */
package ixrarex.payment;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

public final class InstanceIdTokenFetcher {
    public final String subtype;
    public final String scope;
    public final String senderId;
    public final FirebaseInstanceId instanceId;

    public InstanceIdTokenFetcher(FirebaseInstanceId instanceId, String senderId, String subtype, String scope) {
        this.instanceId = instanceId;
        this.senderId = senderId;
        this.subtype = subtype;
        this.scope = scope;
    }

    public final OperationResult fetchToken(Object value) {
        FirebaseInstanceId instanceId = this.instanceId;
        String senderId = this.senderId;
        String subtype = this.subtype;
        String scope = this.scope;
        String token = (String) value;
        TokenCache tokenCache = FirebaseInstanceId.j;
        String appVersion = instanceId.c.c();
        // Locking the shared cache object serializes this write with any other code that
        // synchronizes on the same cache.
        synchronized (tokenCache) {
            String cacheValue = TokenEntry.serialize(token, appVersion, System.currentTimeMillis());
            // When serialization yields null nothing is stored, but the token is still returned.
            if (cacheValue != null) {
                SharedPreferences.Editor editor = tokenCache.preferences.edit();
                editor.putString(TokenCache.buildKey("", senderId, subtype), cacheValue);
                // commit writes synchronously, so the entry is saved before the result is built.
                editor.commit();
            }
        }
        return ParcelUtils.resultOf(new NamedValue4(scope, token));
    }
}
