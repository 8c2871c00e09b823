package ixrarex.payment;

/**
 * How a batch of transaction requests is to be processed; ProcessingParams carries it with the
 * requests and their delay.
 */
public interface ProcessingSettings {
}
