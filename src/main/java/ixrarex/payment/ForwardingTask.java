package ixrarex.payment;

public class ForwardingTask extends TransactionIntentLauncher {

    public ForwardingTask(ActivityContext host) {
        super(host);
    }

    /**
     * Left empty, so this class runs nothing ahead of launch.
     */
    @Override
    public void onBeforeLaunch(){
    }
}
