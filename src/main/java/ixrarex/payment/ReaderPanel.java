package ixrarex.payment;

/**
 * Only stores the ReaderSettings given at construction, on top of ReaderPanelBase.
 */
public class ReaderPanel extends ReaderPanelBase {
    public final ReaderSettings settings2;

    public ReaderPanel(ReaderSettings settings2) {
        this.settings2 = settings2;
    }

}
