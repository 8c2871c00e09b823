/*
 * Packages a storage query as a Callable for later execution; call first runs the owning service's
 * ensureReady and only then queries its storage with the request's key plus the stored tag and
 * value.
 */
package ixrarex.payment;

import java.util.concurrent.Callable;

public final class DeferredQuery implements Callable {
    public final OperationOwner owner;
    public final ParcelableRecord request;
    public final String tag;
    public final String value;

    public DeferredQuery(OperationOwner owner, ParcelableRecord request, String tag, String value) {
        this.owner = owner;
        this.request = request;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public Object call() throws Exception {
        owner.service.ensureReady();
        return owner.service.getStorage().query(request.key, tag, value);
    }
}
