package ixrarex.payment;

/**
 * The callback a card read reports its mapped card data to, passed along with the limit, key and
 * prompt requests.
 */
public interface MapperInput {
}
