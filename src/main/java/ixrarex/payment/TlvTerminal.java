package ixrarex.payment;

/**
 * The terminal SDK's terminal tag dictionary as ConfigInitializer first writes it (tlvTerminal.json):
 * the app adds no entries of its own, so the file starts empty.
 */
public class TlvTerminal {
}
