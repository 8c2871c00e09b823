package ixrarex.payment;

/**
 * An instruction screen: its parameters and the style (texts, icon and action button) it is drawn
 * with.
 */
public class InstructionScreenConfig extends RequestTask2<ParamsHolder2<?>> {

    public InstructionScreenConfig(ParamsHolder2<?> params, ReaderStyle style) {
        super(params, style);
    }
}
