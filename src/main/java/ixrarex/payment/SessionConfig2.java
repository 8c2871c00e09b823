package ixrarex.payment;

public class SessionConfig2 {

    public String endpoint;
    public FiscalRegisterInfo settings;

    public SessionConfig2() {
        ServiceLocator.getInstance();
        // The endpoint is read once, at construction; settings start null.
        this.endpoint = ServiceLocator.configProvider.get().endpoint;
    }
}
