package ixrarex.payment;

/**
 * The connection part of a card reader's configuration (ConfigRequest.connection), which a card
 * read hands its reader inside Settings3. No reader reads anything from it.
 */
public class ConnectionInfo {
}
