/*
 * Describes one service API as three parts fixed at construction: its name, the builder that makes
 * its client, and the key that client is found under. The nested interfaces set out the client's
 * connection calls and the option types the API can take.
 */
package ixrarex.payment;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * O bounds the option type this API accepts and must implement ApiOptions.
 */
public final class Api<O extends Api.ApiOptions>
{

    /**
     * Shared by every client type, so AnyClientKey and BaseClientBuilder can be bounded by it.
     */
    public interface AnyClient
    {
    }

    public static class AnyClientKey<C extends AnyClient>
    {
    }

    public static class BaseClientBuilder<T extends AnyClient, O>
    {
    }

    /**
     * Narrows AnyClientKey to full Client types; the Api keeps it with a wildcard, as the client
     * type is fixed only in the constructor.
     */
    public static final class ClientKey<C extends Client> extends AnyClientKey<C>
    {
    }


    /**
     * Option types may implement ApiOptions.HasAccountOptions or
     * ApiOptions.HasGoogleSignInAccountOptions to supply an Account or a GoogleSignInAccount.
     */
    public interface ApiOptions
    {
        interface HasGoogleSignInAccountOptions extends ApiOptions
        {
            GoogleSignInAccount getGoogleSignInAccount();
        }

        interface HasAccountOptions extends ApiOptions
        {
            Account getAccount();
        }
    }
    public final ClientKey<?> clientKey;
    public final AbstractClientBuilder<?, O> clientBuilder;
    public final String name;

    /**
     * The one type parameter C ties the builder and the key to the same client type, so a key
     * cannot be paired with a builder for another client.
     */
    public <C extends Client> Api( final String name,
                                   final AbstractClientBuilder<C, O> clientBuilder,
                                   final ClientKey<C> clientKey )
    {
        // Builder and key are each passed to ch.k with a message naming a null value before any
        // field is set; name is stored without such a call.
        ch.k( clientBuilder, "Cannot construct an Api with a null ClientBuilder" );
        ch.k( clientKey, "Cannot construct an Api with a null ClientKey" );

        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public static abstract class AbstractClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O>
    {
        /**
         * Receives the context and looper, the API's options of type O and the callbacks and
         * failure listener, and returns the client of type T.
         */
        public abstract T buildClient( final Context context, final Looper looper,
                                       final oj clientSettings,
                                       final O options, final sh.a callbacks,
                                       final sh.b failureListener );
    }

    public interface Client extends AnyClient
    {
        void connect( final nj.e callbacks );

        void disconnect();

        boolean e();

        boolean g();

        void onUserSignOut( final nj.c callbacks );

        void getRemoteService( final vj accessor, final Set<Scope> scopes );

        boolean j();

        int getMinApkVersion();

        gh[] k();

        boolean n();

        String l();
    }
}
