package ixrarex.payment;

/**
 * The shared NoOpCallback3; the interface declares nothing to implement.
 */
final class NoOpCallback3Impl implements NoOpCallback3 {
}
