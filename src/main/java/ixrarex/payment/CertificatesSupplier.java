/*
 * Supplier that, when asked, has the context's trust manager clean the held certificate chain for
 * the host of the proxy route's address.
 */
package ixrarex.payment;

import java.security.cert.Certificate;
import java.util.List;

public final class CertificatesSupplier extends ArityLambda implements Supplier<List<? extends Certificate>> {
    public final ClientContext context;
    public final ChainHolder chain;
    public final ProxyRoute config;

    public CertificatesSupplier(ClientContext context, ChainHolder chain, ProxyRoute config) {
        // Arity 0 matches the no-argument get.
        super(0);
        this.context = context;
        this.chain = chain;
        this.config = config;
    }

    @Override
    public List<? extends Certificate> get() {
        ChainCleaner trustManager = this.context.trustManager;
        ParamChecks.checkNotNull(trustManager);
        // The chain and host are read at each get call, not at construction.
        return trustManager.cleanCertificates(this.chain.getChain(), this.config.address.host);
    }
}
