/*
 * Builds a Registrar.a around the FirebaseInstanceId taken from the component container; the one
 * shared INSTANCE serves as the factory.
 */
package ixrarex.payment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

public final class FirebaseRegistrarFactory implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new FirebaseRegistrarFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new Registrar.a(container.get(FirebaseInstanceId.class));
    }
}
