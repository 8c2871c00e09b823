package ixrarex.payment;

/**
 * The parameter and expression null checks under the name their callers use: the same static
 * checks as ParamChecks.
 */
public class NullChecks extends ParamChecks {
}
