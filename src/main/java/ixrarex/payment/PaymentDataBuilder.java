/*
 * Collects EMV payment data for the Mastercard terminal SDK as a map from integer tag to byte
 * value, seeded in the constructor with amount, currency code and transaction type from the model.
 */
package ixrarex.payment;

import com.mastercard.terminalsdk.listeners.PaymentDataProvider;
import com.mastercard.terminalsdk.utility.ByteArrayWrapper;

import java.util.HashMap;

public class PaymentDataBuilder implements PaymentDataProvider {
    public final HashMap<Integer, ByteArrayWrapper> paymentDataMap = new HashMap<>();

    public PaymentDataBuilder(TransactionData4 model) {
        TerminalTransactionType operationType = new TransactionTypeMapper().map(model.transactionType);
        // The amount is left-padded with zeros to 12 digits and decoded as hex, so 1500 becomes
        // 000000001500 and then six bytes 00 00 00 00 15 00.
        byte[] amount = HexUtils2.hexToBytesChecked(HexUtils2.padLeftTo(String.valueOf(model.amount), '0', 12));
        // Tag keys come from parsing each tag's hex code in base 16.
        setPaymentDataEntry(Integer.parseInt(EmvTag.AmountAuthorizedNumeric.hexCode, 16), new ByteArrayWrapper(amount));
        setPaymentDataEntry(Integer.parseInt(EmvTag.TransactionCurrencyCode.hexCode, 16), new ByteArrayWrapper(HexUtils2.hexToBytesChecked(model.currencyCode.formatNumericCode())));
        setPaymentDataEntry(Integer.parseInt(EmvTag.TransactionType.hexCode, 16), new ByteArrayWrapper(HexUtils2.hexToBytesChecked(operationType.value)));
    }

    @Override
    public HashMap<Integer, ByteArrayWrapper> getPaymentDataMap() {
        return paymentDataMap;
    }

    @Override
    public void setPaymentDataEntry(Integer tag, ByteArrayWrapper value) {
        Log2.log("setPaymentDataEntry tag: " + tag + " value " + value.toHexString());
        // A repeated tag replaces the earlier value.
        paymentDataMap.put(tag, value);
    }
}
