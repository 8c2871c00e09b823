/*
 * Converts a correction receipt into a FiscalReceipt. It collects fiscal tags for the merchant id,
 * the correction type, the direction and the amount. It adds a nested tag with the base document's
 * description, date and number, then the VAT rate and, when one is found, the tax system. Finally
 * it wraps the tags in a FiscalDocument inside a FiscalRequest that carries the terminal id.
 */
package ixrarex.payment;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ReceiptMapper implements Converter3<CorrectionReceipt, FiscalReceipt> {
    public String merchantId, terminalId;
    public final DateFormat dateFormat;
    public FiscalRegisterInfo config;

    @Override
    public FiscalReceipt convert(CorrectionReceipt from) {
        ArrayList<FiscalTag> tags = new ArrayList<>();

        tags.add(new FiscalTag(1021, this.merchantId));
        PaymentMethod2 paymentMethod = from.isCash ? PaymentMethod2.Cash : PaymentMethod2.Electronic;
        // The correction type is written as its enum ordinal, so reordering that enum changes the
        // value sent.
        tags.add(new FiscalTag(1173, Integer.toString(from.correctionType.ordinal())));
        tags.add(new FiscalTag(1054, Integer.toString(from.direction.code)));
        // The amount's tag number is the payment method's code, cash or electronic according to
        // isCash.
        tags.add(new FiscalTag(paymentMethod.code, Long.toString(from.amount)));


        ArrayList<FiscalTag> attrs = new ArrayList<>();

        attrs.add(new FiscalTag(1177, from.description));
        attrs.add(new FiscalTag(1178, this.dateFormat.format(from.documentDate.getTime())));
        attrs.add(new FiscalTag(1179, from.documentNumber));


        // Tag 1174 nests the three attributes built above.
        tags.add(new FiscalTag(1174, attrs));

        tags.add(new FiscalTag(1199, Integer.toString(TaxRate2.fromStatus(from.vatRate).code)));

        // The receipt's own tax system wins, and the first of the register's configured tax
        // systems is the fallback. If neither resolves, the tag is left out.
        TaxSystem taxSystem = new TaxSystemParser().convert(from.taxSystem);
        if (taxSystem == null)
            taxSystem = HexUtils2.findFlagType(this.config.getTaxes());
        if (taxSystem != null) {
            tags.add(new FiscalTag(1055, Integer.toString(taxSystem.getValue())));
        }

        FiscalDocument document = new FiscalDocument();
        // Money type is 1 for cash and 2 otherwise. Document type is 7 for INCOMING and 9 for any
        // other direction.
        document.setMoneyType(from.isCash ? 1 : 2);
        document.setType(from.direction == TransferType.INCOMING ? 7 : 9);
        document.setAttachments(tags);

        FiscalRequest requestData = new FiscalRequest();
        requestData.setProtocolVersion(1);
        requestData.setMode(0);
        requestData.setDocument(document);
        requestData.setTerminalId(this.terminalId);

        FiscalReceipt receipt = new FiscalReceipt();
        receipt.setRequest(requestData);

        return receipt;
    }

    public ReceiptMapper(FiscalRegisterInfo config, String terminalId, String merchantId) {
        this.config = config;
        this.terminalId = terminalId;
        this.merchantId = merchantId;
        // LLL is the stand-alone month abbreviation and Z the numeric zone offset; US symbols keep
        // month names independent of the device locale.
        this.dateFormat = new SimpleDateFormat("dd LLL yyyy HH:mm:ss Z", DateFormatSymbols.getInstance(Locale.US));
    }
}
