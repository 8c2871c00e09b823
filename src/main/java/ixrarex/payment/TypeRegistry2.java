/*
 * Checks whether a class is supported and resolves that class to CardReaderInfo.
 */
package ixrarex.payment;

public interface TypeRegistry2 {

    boolean supports(Class<?> exchangeType);

    CardReaderInfo resolve(Class<?> exchangeType);
}
