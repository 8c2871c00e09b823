/*
 * Captures the core client's storage once, at construction, as repository.
 */
package ixrarex.payment;

public class RepositoryHolder {

    public final EventSource repository;

    public RepositoryHolder(ActivityContext activity) {
        repository = activity.getSessionApp().coreClient.getStorage();
    }
}
