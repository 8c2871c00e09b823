/*
 * An empty interface: implementing it adds a type, not behavior.
 */
package ixrarex.payment;

public interface PromptRequest {
}
