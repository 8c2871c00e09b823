package ixrarex.payment;

/**
 * Single-method callback that receives the EncoderContext from its caller.
 */
public interface ResultListener7 {
    void onResult(EncoderContext encoderContext);
}
