package ixrarex.payment;

/**
 * Two fades around a slide, starting at index 1.
 */
public class DefaultScreenSequence extends ScreenSequenceBase {

    public DefaultScreenSequence() {
        setStartIndex(1);

        addStep(new FadeTransition(2));
        addStep(new SlideTransition());
        addStep(new FadeTransition(1));
    }
}
