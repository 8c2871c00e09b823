/*
 * Builds a fiscal receipt request from payment parameters as a list of numbered FiscalTag
 * attachments. Receipt-level tags come first: operation type, customer contact, cashier, and the
 * total under the payment method's code. Then one 1059 group is added per position with a positive
 * price. The list goes into a FiscalDocument, which is wrapped in a FiscalRequest carrying
 * commandId and then in a FiscalReceipt.
 */
package ixrarex.payment;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PaymentRequestMapper2 implements Mapper<PaymentParams, FiscalReceipt> {

    public FiscalRegisterInfo settings;
    public String commandId;
    public String cashier;

    @Override
    public FiscalReceipt map(PaymentParams paymentParams) {
        ArrayList<FiscalTag> vatAmountFieldData = new ArrayList<>();

        ModeCode modeCode = (ModeCode) new ModeMapper().map(paymentParams.mode);

        TaxSystem operationTypeData =
            (TaxSystem) new OperationTypeMapper().map(paymentParams.receipt.operationType);
        // When the receipt's operation type maps to null, one is looked up from the register's
        // taxes. If that is also null, tag 1055 is left out.
        if (operationTypeData == null) {
            operationTypeData = HexUtils2.findFlagType(settings.getTaxes());
        }
        if (operationTypeData != null) {
            String typeOp = Integer.toString(operationTypeData.getValue().intValue());
            vatAmountFieldData.add(new FiscalTag(1055, typeOp));
        }

        String emailOrPhone = null;
        // Email wins over phone, and empty strings count as missing, so at most one 1008 tag is
        // added.
        if (!TextUtils.isEmpty(paymentParams.email)) {
            emailOrPhone = paymentParams.email;
        } else if (!TextUtils.isEmpty(paymentParams.phone)) {
            emailOrPhone = paymentParams.phone;
        }
        if (emailOrPhone != null) {
            vatAmountFieldData.add(new FiscalTag(1008, emailOrPhone));
        }

        vatAmountFieldData.add(new FiscalTag(1021, cashier));

        PaymentMethod2 xxType = paymentParams.cash ? PaymentMethod2.Cash : PaymentMethod2.Electronic;
        List<Position> vats = paymentParams.receipt.positions;
        int xxiID = xxType.code;
        // The total is written raw by string concatenation, whereas position prices go through
        // formatAmount.
        String xxiValue = "" + paymentParams.receipt.total;
        vatAmountFieldData.add(new FiscalTag(xxiID, xxiValue));

        for (int i = 0; i < vats.size(); i++) {
            Position vat = vats.get(i);
            ArrayList<FiscalTag> positionVatFieldData = new ArrayList<>();
            positionVatFieldData.add(new FiscalTag(1214, "4"));

            PaymentMethod section = vat.paymentMethod;
            if (section != null) {
                String sectionValue = section.value;
                positionVatFieldData.add(new FiscalTag(1212, sectionValue));
            } else {
                positionVatFieldData.add(new FiscalTag(1212, "1"));
            }

            String positionDescription = vat.name;
            positionVatFieldData.add(new FiscalTag(1030, positionDescription));

            // A null barcode falls back to the position id.
            String barCode = vat.barcode == null ? vat.id + "" : vat.barcode + "";
            positionVatFieldData.add(new FiscalTag(1079, barCode));

            String vatRate = VatRate.of(vat.vatType).code + "";
            positionVatFieldData.add(new FiscalTag(1199, vatRate));

            // позиции без цены в запрос не попадают
            if (vat.price > 0) {
                // The price group copies the shared position tags before adding 1023. A zero or
                // negative price therefore drops the whole position, not just its price.
                ArrayList<FiscalTag> positionPriceFieldData = new ArrayList<>(positionVatFieldData);

                String positionPrice = formatAmount(vat.price, vat.scale);
                positionPriceFieldData.add(new FiscalTag(1023, positionPrice));

                vatAmountFieldData.add(new FiscalTag(1059, positionPriceFieldData));
            }
        }

        FiscalDocument tlvMainPart = new FiscalDocument();
        tlvMainPart.setDocName(paymentParams.mode.toString());
        // 1 for cash and 2 otherwise, the same choice as the PaymentMethod2 above.
        tlvMainPart.setMoneyType(paymentParams.cash ? 1 : 2);
        tlvMainPart.setType(modeCode.code);
        tlvMainPart.setAttachments(vatAmountFieldData);

        FiscalRequest command = new FiscalRequest();
        command.setProtocolVersion(1);
        command.setMode(0);
        command.setDocument(tlvMainPart);
        command.setTerminalId(commandId);

        FiscalReceipt paymentRequest = new FiscalReceipt();
        paymentRequest.setRequest(command);
        return paymentRequest;
    }

    /**
     * Treats amount as minor units with maximumFractionDigits decimals: 12345 with 2 gives
     * "123.45", and with 0 gives "12345".
     */
    public final String formatAmount(int amount, int maximumFractionDigits) {
        return new BigDecimal(amount)
            .movePointLeft(maximumFractionDigits)
            .setScale(maximumFractionDigits, RoundingMode.HALF_UP)
            .toPlainString();
    }

    public PaymentRequestMapper2(FiscalRegisterInfo settings, String commandId, String cashier) {
        this.settings = settings;
        this.commandId = commandId;
        this.cashier = cashier;
    }
}
