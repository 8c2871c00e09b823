package ixrarex.payment;

/**
 * The data an activation call returns (ActivationRequest2): the terminal configuration the server
 * sends back, as ActivationResult carries it.
 */
public class ActivationData extends TerminalConfig2 {
}
