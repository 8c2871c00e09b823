package ixrarex.payment;

public abstract class ScopedResource extends ResourceBase {
    public transient Scope intercepted;
    public final Resolver resolver;

    public ScopedResource(Scope interceptor) {
        // The resolver is read from the interceptor after super runs. A null interceptor gives a null resolver, and
        // getResolver then fails its checkNotNull.
        super(interceptor);
        this.resolver = interceptor != null ? interceptor.getResolver() : null;
    }

    @Override
    public Resolver getResolver() {
        Resolver resolver = this.resolver;
        ParamChecks.checkNotNull(resolver);
        return resolver;
    }

    @Override
    public void release() {
        Scope interceptor = intercepted;
        // Release is delegated only for a non-null scope other than this one. In every case
        // intercepted is then reset to EmptyScope.INSTANCE.
        if (interceptor != null && interceptor != this) {
            Resolver resolver = this.resolver;
            ParamChecks.checkNotNull(resolver);
            Resolver.Element element = resolver.get(Interceptor.KEY);
            ParamChecks.checkNotNull(element);
            ((Interceptor) element).releaseIntercepted(interceptor);
        }

        intercepted = EmptyScope.INSTANCE;
    }
}
