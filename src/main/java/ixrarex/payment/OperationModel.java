package ixrarex.payment;

/**
 * The answer to an operation request (register, refund, keys) that carries only the common
 * response fields.
 */
public class OperationModel extends BaseResponse {
}
