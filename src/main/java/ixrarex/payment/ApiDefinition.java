package ixrarex.payment;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import java.util.Set;

/**
 * A service API a client can be connected to: its name, the builder that makes its client and the
 * key that client is found under.
 *
 * @param <O> the options the API takes
 */
public final class ApiDefinition<O> {

    /** Any client an API key can stand for. */
    public interface ClientMarker {
    }

    /** A client connected to the service for one API, with the account and scopes it acts for. */
    public interface ApiClient extends ClientMarker {
        Account getAccount();

        Set<Scope> getScopes();
    }

    /** Names the client of one API; compared by identity. */
    public static final class ClientKey<C> {
    }

    /** Makes the client of one API. */
    public abstract static class ClientBuilder<T, O> {
        public abstract T buildClient(Context context, Looper looper, ClientOptions options, O apiOptions,
                                      GoogleApiClientBase.ConnectionCallbacks connectionCallbacks,
                                      GoogleApiClientBase.OnConnectionFailedListener failedListener);
    }

    public final String name;
    public final ClientBuilder<?, O> clientBuilder;
    public final ClientKey<?> clientKey;

    public <C> ApiDefinition(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        if (clientBuilder == null) {
            throw new NullPointerException("Cannot construct an Api with a null ClientBuilder");
        }
        if (clientKey == null) {
            throw new NullPointerException("Cannot construct an Api with a null ClientKey");
        }
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public final String getName() {
        return name;
    }
}
