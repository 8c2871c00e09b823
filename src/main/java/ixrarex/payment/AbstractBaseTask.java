/*
 * Abstract type that adds nothing to ParserUtils, so subclasses inherit its members unchanged.
 */
package ixrarex.payment;

public abstract class AbstractBaseTask extends ParserUtils {
}
