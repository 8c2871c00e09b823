package ixrarex.payment;

/**
 * An OperationModel that adds no state or behaviour of its own.
 */
public class EmptyResult extends OperationModel {
}
