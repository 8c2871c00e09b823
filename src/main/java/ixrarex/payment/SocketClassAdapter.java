/*
 * A BaseSocketAdapter whose constructor passes only the SSLSocket class on to its superclass.
 */
package ixrarex.payment;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class SocketClassAdapter extends BaseSocketAdapter{

    /**
     * A single shared instance; its class has a private constructor and declares no members.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public SocketClassAdapter(
            Class<? super SSLSocket> sslSocketClass,
            Class<? super SSLSocketFactory> sslSocketFactoryClass,
            Class<?> paramClass
            ) {
        super(sslSocketClass);
    }
}
