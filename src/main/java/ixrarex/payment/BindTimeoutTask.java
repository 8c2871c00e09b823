/*
 * Runnable that, holding the binding's lock, fails its ServiceBinding with code 1 and a timeout
 * message if the state is 1 when it runs.
 */
package ixrarex.payment;

public final class BindTimeoutTask implements Runnable {

    public final ServiceBinding owner;

    public BindTimeoutTask(ServiceBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServiceBinding binding = this.owner;
        synchronized (binding) {
            if (binding.state == 1) {
                binding.fail(1, "Timed out while binding");
            }
        }
    }
}
