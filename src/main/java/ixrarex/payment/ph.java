package ixrarex.payment;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * O bounds the option type this API accepts and must implement d.
 */
public final class ph<O extends ph.d>
{

    public interface b
    {
    }

    public static class c<C extends b>
    {
    }

    public static class e<T extends b, O>
    {
    }

    public static final class g<C extends f> extends c<C>
    {
    }


    /**
     * Option types may implement d.a or d.b to supply an Account or a GoogleSignInAccount.
     */
    public interface d
    {
        interface b extends d
        {
            GoogleSignInAccount b();
        }

        interface a extends d
        {
            Account a();
        }
    }
    /**
     * The key's client type is wildcarded here. Its link to the builder's type is enforced only by
     * the constructor.
     */
    public final g<?> b;
    public final a<?, O> a;
    public final String c;

    /**
     * The type parameter C forces the builder and the key to agree on one client type.
     */
    public <C extends f> ph( final String name,
                             final a<C, O> clientBuilder,
                             final g<C> clientKey )
    {
        ch.k( clientBuilder, "Cannot construct an Api with a null ClientBuilder" );
        ch.k( clientKey, "Cannot construct an Api with a null ClientKey" );

        this.c = name;
        this.a = clientBuilder;
        this.b = clientKey;
    }

    public static abstract class a<T extends f, O> extends e<T, O>
    {
        /**
         * Builds a client of type T from the context, looper, settings, options and both listener
         * arguments.
         */
        public abstract T a( final Context context, final Looper looper,
                             final oj clientSettings,
                             final O options, final sh.a callbacks,
                             final sh.b failureListener );
    }

    public interface f extends b
    {
        void d( final nj.e callbacks );

        void b();

        boolean e();

        boolean g();

        void m( final nj.c callbacks );

        void f( final vj accessor, final Set<Scope> scopes );

        boolean j();

        int h();

        gh[] k();

        boolean n();

        String l();
    }
}
