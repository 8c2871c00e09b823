package ixrarex.payment;

/**
 * A ROAM reader handler's helper; the handler only requires that it exists when the host's answer
 * comes back.
 */
public class AuxiliaryHelper {
}
