/*
 * Checks the JSON that ReceiptMapper makes from a CorrectionReceipt. The helper request fills a
 * fixed receipt, converts it with a FiscalRegisterInfo read from JSON, and serialises the result.
 * The helper tags supplies the fiscal properties that every case shares. The last test checks
 * which TransactionInfo fields InformationCheckMapper2 copies into a WangPOS check record.
 */
package ixrarex.payment;

import com.google.gson.Gson;

import org.junit.Assert;
import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** A correction receipt as the fiscal request the cashbox gets; a repeated document's record as the WangPOS module gets it. */
public class ReceiptMapperTest {

    /**
     * Amount 15000, description, date and document number are the same in every case. Only the
     * cash flag, correction kind, direction, VAT rate, tax system and the register's taxes vary.
     */
    private static String request(boolean cash, CorrectionKind kind, TransferType direction, TaxRate3 vat,
            String taxSystem, int registerTaxes) {
        CorrectionReceipt receipt = new CorrectionReceipt();
        receipt.isCash = cash;
        receipt.correctionType = kind;
        receipt.direction = direction;
        receipt.amount = 15000;
        receipt.description = "D";
        receipt.documentDate = new GregorianCalendar(2024, Calendar.MARCH, 5, 15, 4, 5);
        receipt.documentNumber = "7";
        receipt.vatRate = vat;
        receipt.taxSystem = taxSystem;
        Gson gson = new Gson();
        // The register is built through Gson with only its taxes field set.
        FiscalRegisterInfo register = gson.fromJson("{\"taxes\":" + registerTaxes + "}", FiscalRegisterInfo.class);
        String json = gson.toJson(new ReceiptMapper(register, "T1", "M1").convert(receipt).getRequest());
        // The date's offset depends on the JVM's time zone, so the whole date string is replaced
        // by DATE to keep the expected JSON fixed.
        return json.replaceAll("\"05 Mar 2024 15:04:05 [-+][0-9]{4}\"", "\"DATE\"");
    }

    /**
     * body continues the value of tag 1173 and adds tag 1054 and the amount's tag. rest continues
     * the value of tag 1199 and everything after it.
     */
    private static String tags(String body, String rest) {
        return "{\"tag\":1021,\"value\":\"M1\"},{\"tag\":1173,\"value\":\"" + body
                + "{\"tag\":1174,\"fiscprops\":[{\"tag\":1177,\"value\":\"D\"},{\"tag\":1178,\"value\":\"DATE\"},"
                + "{\"tag\":1179,\"value\":\"7\"}]},{\"tag\":1199,\"value\":\"" + rest;
    }

    @Test
    public void cashIncomingCorrectionCarriesItsOwnTaxSystem() {
        // Cash with an incoming independent correction gives moneyType 1, type 7, 1173 = 0 and
        // 1054 = 1, and the amount goes under 1031. The receipt's own tax system, Patent, becomes
        // 1055 = 32.
        Assert.assertEquals("{\"protocol\":1,\"mode\":0,\"document\":{\"moneyType\":1,\"type\":7,\"fiscprops\":["
                + tags("0\"},{\"tag\":1054,\"value\":\"1\"},{\"tag\":1031,\"value\":\"15000\"},", "1\"},"
                + "{\"tag\":1055,\"value\":\"32\"}]},\"terminalId\":\"T1\"}"),
                request(true, CorrectionKind.INDEPENDENTLY, TransferType.INCOMING, TaxRate3.Tax_20, "Patent", 1));
    }

    @Test
    public void electronicWithdrawalFallsBackToTheRegistersFirstTaxSystemOrNone() {
        // Electronic with a prescribed withdrawal gives moneyType 2, type 9, 1173 = 1 and 1054 =
        // 3, and the amount goes under 1081. With no VAT rate, 1199 is 6.
        String head = "{\"protocol\":1,\"mode\":0,\"document\":{\"moneyType\":2,\"type\":9,\"fiscprops\":["
                + tags("1\"},{\"tag\":1054,\"value\":\"3\"},{\"tag\":1081,\"value\":\"15000\"},", "6\"}");
        // With no tax system and register taxes of 6, tag 1055 is 2. With an unknown name and
        // taxes of 0, tag 1055 is left out entirely.
        Assert.assertEquals(head + ",{\"tag\":1055,\"value\":\"2\"}]},\"terminalId\":\"T1\"}",
                request(false, CorrectionKind.PRESCRIBED, TransferType.WITHDRAWAL, null, null, 6));
        Assert.assertEquals(head + "]},\"terminalId\":\"T1\"}",
                request(false, CorrectionKind.PRESCRIBED, TransferType.WITHDRAWAL, null, "Unknown", 0));
    }

    /** The record's INN and fiscal sign stay apart (InformationCheckMapper2). */
    @Test
    public void aRepeatedDocumentsRecordKeepsItsInnAndFiscalSign() {
        TransactionInfo.Builder record = new TransactionInfo.Builder();
        // The builder's type field carries the INN and its note carries the fiscal sign. The
        // mapper copies them to inn and pd.
        record.type = "7707083893";
        record.note = "1234567890";
        ru.fenvavo.wangposprinterlibrary.dto.InformationCheckData check = new InformationCheckMapper2().convert(record.build());
        Assert.assertEquals("7707083893", check.inn);
        Assert.assertEquals("1234567890", check.pd);
    }
}
