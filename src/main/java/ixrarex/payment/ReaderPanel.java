package ixrarex.payment;

/**
 * Only stores the ReaderSettings given at construction, on top of SessionConfig2 (the fiscal
 * handlers' document base).
 */
public class ReaderPanel extends SessionConfig2 {
    public final ReaderSettings settings2;

    public ReaderPanel(ReaderSettings settings2) {
        this.settings2 = settings2;
    }

}
