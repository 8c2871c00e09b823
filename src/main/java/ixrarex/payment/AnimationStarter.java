package ixrarex.payment;

/**
 * Something that starts an animation when asked.
 */
public interface AnimationStarter {
    void start();
}
