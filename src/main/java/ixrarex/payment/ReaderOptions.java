package ixrarex.payment;

/**
 * Selection of operations that an operations request asks for; the factories that build it fill
 * in the subclasses' fields.
 */
public class ReaderOptions extends BaseRequest2 {
}
