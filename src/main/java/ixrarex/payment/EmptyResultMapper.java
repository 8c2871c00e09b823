/*
 * Accepts a CashboxResponse and always yields null, discarding it.
 */
package ixrarex.payment;

public class EmptyResultMapper implements Converter3 {
    @Override
    public Object convert(Object obj) {
        CashboxResponse cashbox = (CashboxResponse) obj;
        return null;
    }
}
