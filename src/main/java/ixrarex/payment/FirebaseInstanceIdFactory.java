/*
 * Builds a FirebaseInstanceId from a DependencyContainer by looking up the app handle, event
 * subscriber and user-agent provider; INSTANCE is a shared stateless factory.
 */
package ixrarex.payment;

import com.google.firebase.iid.FirebaseInstanceId;

public final class FirebaseInstanceIdFactory implements InstanceFactory {
    public static final InstanceFactory INSTANCE = new FirebaseInstanceIdFactory();

    @Override
    public final Object create(DependencyContainer container) {
        return new FirebaseInstanceId(container.get(AppHandle.class), container.get(EventSubscriber.class),
                container.get(UserAgentProvider.class));
    }
}
