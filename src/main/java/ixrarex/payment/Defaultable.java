package ixrarex.payment;

/**
 * An enum constant that stands for a code: findEnumByCode looks constants up by it.
 *
 * @param <Code> the code's type
 */
public interface Defaultable<Code> {

    Code getValue();
}
