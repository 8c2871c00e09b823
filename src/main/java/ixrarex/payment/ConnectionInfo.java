package ixrarex.payment;

import java.util.List;

/**
 * The connection part of a card reader's configuration (ConfigRequest.connection), which a card
 * read hands its reader inside Settings3. No reader reads anything from it.
 */
public class ConnectionInfo {

    /** The EMV applications the reader may pick for a card (ApplicationRequestFactory looks them up). */
    public List<TransactionParams2> applications;
}
