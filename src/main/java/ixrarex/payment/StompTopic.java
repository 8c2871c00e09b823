package ixrarex.payment;

/**
 * A topic the device subscribes to on the STOMP server; its name ends the destination
 * /queue/device.&lt;device id&gt;.&lt;name&gt; (SubscribeConsumer).
 */
public class StompTopic {
    public final String name;

    public StompTopic(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
