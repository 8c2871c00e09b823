package ixrarex.payment;

public class SessionConfig2 {

    public String endpoint;
    public FiscalRegisterInfo settings;
    /** The cashier the fiscal document is made out by (tag 1021). */
    public String cashier;

    public SessionConfig2() {
        FiscalEndpointLocator.getInstance();
        // The endpoint is read once, at construction; settings start null.
        this.endpoint = FiscalEndpointLocator.configProvider.get().endpoint;
    }
}
