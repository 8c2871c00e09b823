/*
 * Pairs an integer id with a long limit, both stored through NumberBase.
 */
package ixrarex.payment;

public class IdLimitPair extends NumberBase{
    public IdLimitPair(Integer id, Long limit) {
        super(id, limit);
    }
}
