package ixrarex.payment;

/**
 * Marks a JSON body of the external-application API: the request it reads and the result it
 * sends back.
 */
public interface Result5 {
}
