/*
 * Mutable holder for a refund flow and its config; both stay null until assigned.
 */
package ixrarex.payment;

public class ParamsHolder {
    public RefundFlow refundFlow;
    public Config2 config;
}
