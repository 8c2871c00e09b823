/*
 * Base client that carries an account and a scope set taken from ClientOptions. Its constructor
 * gives the superclass the context, the looper, the settings store for the context, the default
 * keys, the settings value, both wrapped callbacks and the real class name. The scope set is
 * checked member by member against itself and then stored, and getScopes exposes it.
 */
package ixrarex.payment;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;


import java.util.Objects;
import java.util.Set;

public abstract class BaseGmsClient<T extends IInterface> extends BaseClient<T> implements ApiDefinition.ApiClient {
    public final Account account;
    public final Set<Scope> scopes;

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    public BaseGmsClient(Context context, Looper looper, int clientSettings, ClientOptions clientOptions, GoogleApiClientBase.ConnectionCallbacks connectionCallbacks, GoogleApiClientBase.OnConnectionFailedListener onConnectionFailedListener) {
        // Both callbacks must be non-null: requireNonNull throws a NullPointerException with the
        // message "null reference" before the super constructor receives the wrapped callbacks.
        super(context, looper, ClientSettingsStore.forContext(context), ClientKeys.DEFAULT, clientSettings, new ConnectionCallbacksAdapter(Objects.requireNonNull(connectionCallbacks, "null reference")), new ForwardingEventListener(Objects.requireNonNull(onConnectionFailedListener, "null reference")), clientOptions.realClassName);
        this.account = clientOptions.account;
        Set<Scope> allScopes = clientOptions.allScopes;
        for (Scope scope : allScopes) {
            if (!allScopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }

        // getScopes returns this same set object, so a caller sees later changes made to it.
        this.scopes = allScopes;
    }
}
