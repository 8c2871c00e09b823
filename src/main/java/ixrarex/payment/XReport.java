package ixrarex.payment;

/**
 * Request to print an X report (the shift totals, the shift stays open) on the cashbox; it carries
 * only the cashier of SessionConfig2. XReportRequest is the acquiring host's X report message.
 */
public class XReport extends SessionConfig2 {
}
