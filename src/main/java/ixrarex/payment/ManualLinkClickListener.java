package ixrarex.payment;

/**
 * Opens the reader activation manual from the separate link shown while a password is asked for.
 */
public class ManualLinkClickListener extends HintLinkClickListener {

    public ManualLinkClickListener(ActivationReaderFragment<?> fragment, String url) {
        super(fragment, url);
    }
}
