/*
 * Converts between PaymentSystemDto and PaymentSystem by copying id and name: fromData builds the
 * PaymentSystem and map builds the DTO.
 */
package ixrarex.payment;

public class TransactionConverter extends Converter6 {
    @Override
    public Object fromData(Object vgAccount) {
        PaymentSystemDto account = (PaymentSystemDto)vgAccount;
        return new PaymentSystem(account.id, account.name);
    }

    @Override
    public Object map(Object paymentSystem) {
        PaymentSystem system = (PaymentSystem)paymentSystem;
        return new PaymentSystemDto(system.id, system.name);
    }
}
