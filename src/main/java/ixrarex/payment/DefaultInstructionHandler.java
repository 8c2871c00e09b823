package ixrarex.payment;

/**
 * The value of an instruction screen whose only action is the one its panel's button carries: it
 * holds no data of its own.
 */
public class DefaultInstructionHandler extends SerializableRecord2 {
}
