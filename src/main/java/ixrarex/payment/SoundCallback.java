package ixrarex.payment;

/**
 * Told when the branding sound and animation have finished playing.
 */
public interface SoundCallback {

    void completed();
}
