/*
 * Provides one shared NoOpCallback3Impl instance as an interface constant.
 */
package ixrarex.payment;

public interface NoOpCallback3 {
    NoOpCallback3 instance = new NoOpCallback3Impl();
}
