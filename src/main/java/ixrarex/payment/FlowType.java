package ixrarex.payment;

/**
 * The kind of card flow controller, as returned by its getFlowType.
 */
public enum FlowType {
    CARD_TRANSACTION_FLOW_CONTROLLER,
    CARD_REVERSAL_FLOW_CONTROLLER
}
