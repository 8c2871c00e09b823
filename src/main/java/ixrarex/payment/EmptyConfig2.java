/*
 * A ConfigBase subtype that adds no fields or behavior of its own.
 */
package ixrarex.payment;

public class EmptyConfig2 extends ConfigBase {

}
