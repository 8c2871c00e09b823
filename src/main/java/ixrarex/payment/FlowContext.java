/*
 * Bundles an activity context, a title, a response code and a reversal controller into one object.
 * The fields are public and not final, so holders can reassign them.
 */
package ixrarex.payment;

public class FlowContext {
    public ActivityContext controller;
    public AlipayReversalController state;
    public ResponseCode source;
    public String title;

    public FlowContext(ActivityContext controller, String title, ResponseCode source, AlipayReversalController state) {
        this.controller = controller;
        this.title = title;
        this.source = source;
        this.state = state;
    }
}
