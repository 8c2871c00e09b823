package ixrarex.payment;

/**
 * Process-wide holder of the fiscal cashbox's address, which SessionConfig2 reads when a fiscal
 * document is made. The address is the one RemoteApiClient sends the documents to.
 */
public class FiscalEndpointLocator {

    public static FiscalEndpointLocator instance;
    public static final Supplier2<FiscalEndpointLocator> configProvider = FiscalEndpointLocator::getInstance;

    public String endpoint = "http://localhost:8088";

    public static synchronized FiscalEndpointLocator getInstance() {
        if (instance == null) {
            instance = new FiscalEndpointLocator();
        }
        return instance;
    }
}
