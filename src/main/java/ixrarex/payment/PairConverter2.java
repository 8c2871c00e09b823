/*
 * Two-way converter. map builds a LabelValue from a PaymentSystem's id and name, and fromData
 * builds a PaymentSystem from a LabelValue's label and value; each casts its argument first.
 */
package ixrarex.payment;

public class PairConverter2 extends Converter6 {
    public PairConverter2() {
    }

    @Override
    public Object map(Object obj) {
        PaymentSystem paymentSystem = (PaymentSystem) obj;
        return new LabelValue(paymentSystem.id, paymentSystem.name);
    }

    @Override
    public Object fromData(Object obj) {
        LabelValue labelValue = (LabelValue) obj;
        return new PaymentSystem(labelValue.label, labelValue.value);
    }
}
