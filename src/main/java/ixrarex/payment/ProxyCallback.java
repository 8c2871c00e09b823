package ixrarex.payment;

/**
 * The callback of a reader's reconnect after a firmware update (CardreaderSetup): once the reader
 * is back, or when it has nothing to install, the update's view is updated.
 */
public class ProxyCallback implements Callback2 {

    /** What follows the reader's update. */
    public interface View {
        void update();
    }

    public final Holder target;
    public final View view;

    public ProxyCallback(Holder target, View view) {
        this.target = target;
        this.view = view;
    }

    @Override
    public void run() {
        view.update();
    }
}
