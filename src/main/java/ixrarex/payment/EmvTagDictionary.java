/*
 * Builds a fixed catalogue of EMV data-object definitions as a list, adding one EmvTag2 for each
 * tag in the order written, 198 in all. Each entry pairs a hex tag string with a display name, two
 * integer bounds, the tags of the templates that may hold it, a data-format code and a small set
 * of labels. The template strings point back at other entries in the same list, 70, 77, A5, 6F and
 * BF0C, so the list also records how constructed tags nest inside one another. All the work
 * happens in the constructor, and no state is kept beyond the list's own contents.
 */
package ixrarex.payment;

import java.util.ArrayList;

/**
 * Being an ArrayList itself, the dictionary hands callers every List operation directly, and
 * get(i) returns the entry from the (i+1)th add call below. The class defines no lookup method of
 * its own, so a search by tag over the list as it stands walks it one entry at a time.
 */
public class EmvTagDictionary extends ArrayList<EmvTag2> {
    /**
     * Each entry is built from literals in a single pass, so the list is complete as soon as the
     * constructor returns. The two-letter tags sort before the longer ones by nothing here;
     * entries run roughly in order of their names, with three entries appended at the end.
     */
    public EmvTagDictionary(TagSource tagSource) {
        // Argument positions are shown by this entry: tag "5F57", name, lower bound 1, upper bound
        // 1, templates {"-"}, meaning no enclosing template, format "n", then labels K, ACT and
        // DET. Equal bounds, as here, fix the size, while 0 and 248 on DF8901 allow a range. In
        // every entry the first bound never exceeds the second.
        this.add(new EmvTag2("5F57", "Account Type", 1, 1, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("9F01", "Acquirer Identifier", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        // A lower bound of 0 admits an empty value, which a fixed-size entry such as 9F01 (6 to 6)
        // does not. Compare tag 94 further down, which has the same upper bound of 248 but a lower
        // bound of 4.
        this.add(new EmvTag2("DF8901", "Active AFL", 0, 248, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8902", "Active Tag", 0, 2, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8903", "AC Type", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F40", "Additional Terminal Capabilities", 5, 5, new String[]{"-"}, "b", new String[]{"K"}));
        // The two amount entries share the shape 6 to 6 with format "n" and labels K, ACT, DET,
        // the same shape used later for DF8104, DF8105 and the reader limit entries.
        this.add(new EmvTag2("9F02", "Amount, Authorized (Numeric)", 6, 6, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("9F03", "Amount, Other (Numeric)", 6, 6, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        // The nesting can be traced as a chain: 9F5D sits in BF0C, BF0C sits in A5, A5 sits in 6F,
        // and 6F has template "-", which ends the chain three levels up.
        this.add(new EmvTag2("9F5D", "Application Capabilities Information", 3, 3, new String[]{"BF0C"}, "b", new String[]{"K","RA"}));
        // A single template, as here with 77, is the only allowed parent. Entries with two
        // strings, such as {"70","77"} on the next line, list every parent that may hold them.
        this.add(new EmvTag2("9F26", "Application Cryptogram", 8, 8, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F42", "Application Currency Code", 2, 2, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F44", "Application Currency Exponent", 1, 1, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        this.add(new EmvTag2("5F25", "Application Effective Date", 3, 3, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        this.add(new EmvTag2("5F24", "Application Expiration Date", 3, 3, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        // This is the only entry that passes an eighth argument, "4", so it goes through a
        // different EmvTag2 constructor overload. The other 197 entries use the seven-argument
        // form.
        this.add(new EmvTag2("94", "Application File Locator", 4, 248, new String[]{"77"}, "b", new String[]{"K","RA"}, "4"));
        this.add(new EmvTag2("82", "Application Interchange ProfileInterface", 2, 2, new String[]{"77"}, "b", new String[]{"K","RA"}));
        // The format "ans" appears here together with the A5 template. Tags 50 and 9F12 share the
        // same 0 to 16 bounds, the same parent and the same format.
        this.add(new EmvTag2("50", "Application Label", 0, 16, new String[]{"A5"}, "ans", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F12", "Application Preferred Name", 0, 16, new String[]{"A5"}, "ans", new String[]{"K","RA"}));
        // The format "cn" appears on only three entries: 5A here, DF812B and 9F20. Every other
        // entry uses n, b, an or ans.
        this.add(new EmvTag2("5A", "Application PAN", 0, 10, new String[]{"70","77"}, "cn", new String[]{"K","RA"}));
        this.add(new EmvTag2("5F34", "Application PAN Sequence Number", 1, 1, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        this.add(new EmvTag2("87", "Application Priority Indicator", 1, 1, new String[]{"A5"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F36", "Application Transaction Counter", 2, 2, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F07", "Application Usage Control", 2, 2, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F08", "Application Version Number (Card)", 2, 2, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F09", "Application Version Number (Reader)", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        // These two balance entries copy the amount shape from 9F02 and 9F03: 6 to 6, format "n",
        // labels K, ACT, DET, and no template.
        this.add(new EmvTag2("DF8104", "Balance Read Before Gen AC", 6, 6, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("DF8105", "Balance Read After Gen AC", 6, 6, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("8F", "CA Public Key Index (Card)", 1, 1, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8117", "Card Data Input Capability", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // Entries whose names end in DOL, such as 8C here, 9F51, 9F5B, 9F69 and 9F38, take card
        // templates (70, 77 or A5) and upper bounds of 240 or 250.
        this.add(new EmvTag2("8C", "CDOL1", 0, 250, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        // The matching "Related Data" entries, DF8107 here, DF8113 and DF8111, all have template
        // "-", format "b", bounds 0 to 255 and the single label K.
        this.add(new EmvTag2("DF8107", "CDOL1 Related Data", 0, 255, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F27", "Cryptogram Information Data", 1, 1, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F60", "CVC3 (Track1)", 2, 2, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F61", "CVC3 (Track2)", 2, 2, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8118", "CVM Capability - CVM Required", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8119", "CVM Capability - No CVM Required", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("8E", "CVM List", 0, 250, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F34", "CVM Results", 3, 3, new String[]{"-"}, "b", new String[]{"K"}));
        // Thirteen entries use the upper bound 65535, all with template "-" and format "b":
        // DF8106, FF8105, FF8104, FF8106, DF8112, DF890A, FF8103, FF8102, DF890B, DF890C, DF890D,
        // FF8101 and DF890E. Any code that stores a length against these bounds must hold at least
        // that value.
        this.add(new EmvTag2("DF8106", "Data Needed", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("FF8105", "Data Record", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("FF8104", "Data To Send", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF812A", "DD Card (Track1)", 0, 56, new String[]{"-"}, "ans", new String[]{"K"}));
        this.add(new EmvTag2("DF812B", "DD Card (Track2)", 0, 11, new String[]{"-"}, "cn", new String[]{"K"}));
        this.add(new EmvTag2("DF811A", "Default UDOL", 3, 3, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8305", "Device Estimated Transmission Time For Relay Resistance R-APDU", 2, 2, new String[]{"-"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8302", "Device Relay Resistance Entropy", 4, 4, new String[]{"-"}, "b", new String[]{"K","RA"}));
        // Tag 84 is one of the few entries with a nonzero lower bound that still allows a range (5
        // to 16). Its only parent is 6F, the outermost template in the BF0C, A5, 6F chain.
        this.add(new EmvTag2("84", "DF Name", 5, 16, new String[]{"6F"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("FF8106", "Discretionary Data", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F51", "DRDOL", 0, 250, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8113", "DRDOL Related Data", 0, 255, new String[]{"-"}, "b", new String[]{"K"}));
        // The DS entries that carry ACT and DET have template "-". The DS entries read from a
        // card, such as 9F54, 9F5F and 9F7D, instead name 77 or BF0C and carry RA.
        this.add(new EmvTag2("DF8108", "DS AC Type", 1, 1, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("DF61", "DS Digest H", 8, 8, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F5B", "DSDOL", 0, 250, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        // This is a numeric ("n") entry with a real range of 8 to 11, unlike the fixed-size
        // numeric entries around it.
        this.add(new EmvTag2("9F5E", "DS ID", 8, 11, new String[]{"BF0C"}, "n", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF60", "DS Input (Card)", 8, 8, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("DF8109", "DS Input (Term)", 8, 8, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("9F54", "DS ODS Card", 0, 160, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF62", "DS ODS Info", 1, 1, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("DF810A", "DS ODS Info For Reader", 1, 1, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("DF63", "DS ODS Term", 0, 160, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("9F5C", "DS Requested Operator ID", 8, 8, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("9F5F", "DS Slot Availability", 1, 1, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F6F", "DS Slot Management Control", 1, 1, new String[]{"77"}, "b", new String[]{"K","RA"}));
        // DS Summary 1 comes from template 77, while Summary 2 and 3 have template "-". All three
        // share the 8 to 16 bounds and the labels K and RA.
        this.add(new EmvTag2("9F7D", "DS Summary 1", 8, 16, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8101", "DS Summary 2", 8, 16, new String[]{"-"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8102", "DS Summary 3", 8, 16, new String[]{"-"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF810B", "DS Summary Status", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F7F", "DS Unpredictable Number", 4, 4, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF810D", "DSVN Term", 0, 255, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8115", "Error Indication", 6, 6, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8904", "Failed MS Cntr", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // Going outward, the upper bounds shrink as the templates nest inward: 6F allows 250, A5
        // inside it allows 240, and BF0C inside A5 allows 220.
        this.add(new EmvTag2("BF0C", "File Control Information Issuer Discretionary Data", 0, 220, new String[]{"A5"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("A5", "File Control Information Proprietary Template", 0, 240, new String[]{"6F"}, "b", new String[]{"K","RA"}));
        // 6F is the root of its chain, because its template is "-" even though other entries name
        // it as their parent.
        this.add(new EmvTag2("6F", "File Control Information Template", 0, 250, new String[]{"-"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8130", "Hold Time Value", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F4C", "ICC Dynamic Number", 2, 8, new String[]{"-"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F46", "ICC Public Key Certificate", 0, 248, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F47", "ICC Public Key Exponent", 1, 3, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F48", "ICC Public Key Remainder", 0, 255, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8128", "IDS Status", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F1E", "Interface Device Serial Number", 8, 8, new String[]{"-"}, "an", new String[]{"K"}));
        this.add(new EmvTag2("9F0D", "Issuer Action Code - Default", 5, 5, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F0E", "Issuer Action Code - Denial", 5, 5, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F0F", "Issuer Action Code - Online", 5, 5, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F10", "Issuer Application Data", 0, 32, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F11", "Issuer Code Table Index", 1, 1, new String[]{"A5"}, "n", new String[]{"K","RA"}));
        this.add(new EmvTag2("5F28", "Issuer Country Code", 2, 2, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        this.add(new EmvTag2("90", "Issuer Public Key Certificate", 0, 248, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F32", "Issuer Public Key Exponent", 1, 3, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("92", "Issuer Public Key Remainder", 0, 255, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF811B", "Kernel Configuration", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF810C", "Kernel ID", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // Tag 5F2D is an "an" entry with bounds 2 to 8 held in A5. The other "an" entries, 9F1E,
        // 9F1C, 9F24 and 9F53, have template "-" or 70/77.
        this.add(new EmvTag2("5F2D", "Language Preference", 2, 8, new String[]{"A5"}, "an", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F4D", "Log Entry", 2, 2, new String[]{"BF0C"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F6D", "Mag-stripe Application Version Number (Reader)", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF811E", "Mag-stripe CVM Capability - CVM Required", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF812C", "Mag-stripe CVM Capability - No CVM Required", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8133", "Maximum Relay Resistance Grace Period", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8304", "Max Time For Processing Relay Resistance APDU", 2, 2, new String[]{"-"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF811C", "Max Lifetime of Torn Transaction Log Record", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF811D", "Max Number of Torn Transaction Log Records", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8306", "Measured Relay Resistance Processing Time", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F15", "Merchant Category Code", 2, 2, new String[]{"-"}, "n", new String[]{"K"}));
        this.add(new EmvTag2("9F7C", "Merchant Custom Data", 0, 20, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("9F16", "Merchant Identifier", 5, 15, new String[]{"-"}, "ans", new String[]{"K"}));
        // Only three entries carry exactly the labels K and DET without ACT: 9F4E here, DF8151 and
        // DF8150.
        this.add(new EmvTag2("9F4E", "Merchant Name and Location", 0, 255, new String[]{"-"}, "ans", new String[]{"K","DET"}));
        this.add(new EmvTag2("DF812D", "Message Hold Time", 3, 3, new String[]{"-"}, "n", new String[]{"K"}));
        this.add(new EmvTag2("DF8132", "Minimum Relay Resistance Grace Period", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8303", "Min Time For Processing Relay Resistance APDU", 2, 2, new String[]{"-"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F7E", "Mobile Support Indicator", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // The NATC and PUNATC/PCVC3 entries, 9F62 to 9F67, are the ones whose only template is 70.
        this.add(new EmvTag2("9F64", "NATC(Track1)", 1, 1, new String[]{"70"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F67", "NATC(Track2)", 1, 1, new String[]{"70"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8905", "Next Cmd", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8906", "nUN", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8907", "ODA Status", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F50", "Offline Accumulator Balance", 6, 6, new String[]{"-"}, "n", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8129", "Outcome Parameter Set", 8, 8, new String[]{"-"}, "b", new String[]{"K"}));
        // Tag 9F24 has bounds 9 to 29 with format "an" and the card templates 70 or 77.
        this.add(new EmvTag2("9F24", "Payment Account Reference", 9, 29, new String[]{"70","77"}, "an", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F62", "PCVC3(Track1)", 6, 6, new String[]{"70"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F65", "PCVC3(Track2)", 2, 2, new String[]{"70"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F38", "PDOL", 0, 240, new String[]{"A5"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8111", "PDOL Related Data", 0, 255, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8131", "Phone Message Table", 0, 255, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF4B", "POS Cardholder Interaction Information", 3, 3, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF810E", "Post-Gen AC Put Data Status", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF810F", "Pre-Gen AC Put Data Status", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8110", "Proceed To First Write Flag", 1, 1, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        // Ten envelope entries share one shape: 9F70 to 9F74 here and 9F75 to 9F79 further down.
        // Each has bounds 1 to 192, template "-", format "b", and all four labels with RA listed
        // first instead of after K.
        this.add(new EmvTag2("9F70", "Protected Data Envelope 1", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        this.add(new EmvTag2("9F71", "Protected Data Envelope 2", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        this.add(new EmvTag2("9F72", "Protected Data Envelope 3", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        this.add(new EmvTag2("9F73", "Protected Data Envelope 4", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        this.add(new EmvTag2("9F74", "Protected Data Envelope 5", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        this.add(new EmvTag2("9F63", "PUNATC(Track1)", 6, 6, new String[]{"70"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F66", "PUNATC(Track2)", 2, 2, new String[]{"70"}, "b", new String[]{"K","RA"}));
        // The reader limit entries DF8123 to DF8126 and DF8908 all use 6 to 6, format "n",
        // template "-" and only the label K.
        this.add(new EmvTag2("DF8123", "Reader Contactless Floor Limit", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        this.add(new EmvTag2("DF8908", "Reader Contactless Transaction Limit", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        this.add(new EmvTag2("DF8124", "Reader Contactless Transaction Limit (No On-device CVM)", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        this.add(new EmvTag2("DF8125", "Reader Contactless Transaction Limit (On-device CVM)", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        this.add(new EmvTag2("DF8126", "Reader CVM Required Limit", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        // Tag 70 is referenced as a template by many entries here. Its own template is "-", so it
        // sits at the top level with an upper bound of 253.
        this.add(new EmvTag2("70", "READ RECORD Response Message Template", 0, 253, new String[]{"-"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8114", "Reference Control Parameter", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8136", "Relay Resistance Accuracy Threshold", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8137", "Relay Resistance Transmission Time Mismatch Threshold", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // Tag 80 shares the 0 to 253 bounds and top-level template of 70 and 77, but no entry in
        // this list names 80 as its template.
        this.add(new EmvTag2("80", "Response Message Template Format 1", 0, 253, new String[]{"-"}, "b", new String[]{"K","RA"}));
        // Tag 77 is the parent most often named by card-read entries, alone or paired with 70.
        this.add(new EmvTag2("77", "Response Message Template Format 2", 0, 253, new String[]{"-"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8307", "RRP Counter", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF811F", "Security Capability", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("5F30", "Service Code", 2, 2, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F4B", "Signed Dynamic Application Data", 0, 255, new String[]{"77"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F4A", "Static Data Authentication Tag List", 0, 250, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        // The same name, "Static Data To Be Authenticated", appears again on FF8107 at the end of
        // the list with an upper bound of 65532 rather than 2048. Only the tag tells these two
        // entries apart.
        this.add(new EmvTag2("DF8909", "Static Data To Be Authenticated", 0, 2048, new String[]{"-"}, "b", new String[]{"K"}));
        // Only some of the list-type entries carry ACT and DET. DF8112, FF8103 and FF8102 do,
        // while their "Yet" counterparts DF890A, DF890B and DF890C carry K alone.
        this.add(new EmvTag2("DF8112", "Tags To Read", 0, 65535, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("DF890A", "Tags To Read Yet", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("FF8103", "Tags To Write After Gen AC", 0, 65535, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("FF8102", "Tags To Write Before Gen AC", 0, 65535, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("DF890B", "Tags To Write Yet After Gen AC", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF890C", "Tags To Write Yet Before Gen AC", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8120", "Terminal Action Code - Default", 5, 5, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8121", "Terminal Action Code - Denial", 5, 5, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8122", "Terminal Action Code - Online", 5, 5, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F33", "Terminal Capabilities", 3, 3, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F1A", "Terminal Country Code", 2, 2, new String[]{"-"}, "n", new String[]{"K"}));
        this.add(new EmvTag2("DF8134", "Terminal Expected Transmission Time For Relay Resistance C-APDU", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF8135", "Terminal Expected Transmission Time For Relay Resistance R-APDU", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F1C", "Terminal Identification", 8, 8, new String[]{"-"}, "an", new String[]{"K"}));
        this.add(new EmvTag2("DF8301", "Terminal Relay Resistance Entropy", 4, 4, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F1D", "Terminal Risk Management Data", 8, 8, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F35", "Terminal Type", 1, 1, new String[]{"-"}, "n", new String[]{"K"}));
        this.add(new EmvTag2("95", "Terminal Verification Results", 5, 5, new String[]{"-"}, "b", new String[]{"K"}));
        // Tag 9F6E is the only entry whose two templates are BF0C and 70, which mixes the FCI
        // chain with the READ RECORD template.
        this.add(new EmvTag2("9F6E", "Third Party Data", 5, 32, new String[]{"BF0C","70"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("DF8127", "Time Out Value", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF890D", "Torn Entry", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("FF8101", "Torn Record", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("DF890E", "Torn Temp Record", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        // Tag 56 and 9F6B accept only template 70. Tag 57 further down accepts 70 or 77, while
        // 9F6B and 57 share the same 0 to 19 bounds and format "b".
        this.add(new EmvTag2("56", "Track 1 Data", 0, 76, new String[]{"70"}, "ans", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F1F", "Track 1 Discretionary Data", 0, 54, new String[]{"70","77"}, "ans", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F6B", "Track 2 Data", 0, 19, new String[]{"70"}, "b", new String[]{"K","RA"}));
        this.add(new EmvTag2("9F20", "Track 2 Discretionary Data", 0, 16, new String[]{"70","77"}, "cn", new String[]{"K","RA"}));
        this.add(new EmvTag2("57", "Track 2 Equivalent Data", 0, 19, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        // The transaction entries from 9F53 to 9C all carry K, ACT and DET with template "-". Tag
        // 9F41 is the only one of them with a range (2 to 4) instead of a fixed size.
        this.add(new EmvTag2("9F53", "Transaction Category Code", 1, 1, new String[]{"-"}, "an", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("5F2A", "Transaction Currency Code", 2, 2, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("5F36", "Transaction Currency Exponent", 1, 1, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("9A", "Transaction Date", 3, 3, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("9F21", "Transaction Time", 3, 3, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("9F41", "Transaction Sequence Counter", 2, 4, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("9C", "Transaction Type", 1, 1, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        this.add(new EmvTag2("9F69", "UDOL", 0, 250, new String[]{"70"}, "b", new String[]{"K","RA"}));
        // The two unpredictable-number entries share the 4 to 4 bounds but differ in format: 9F37
        // uses "b" and 9F6A uses "n".
        this.add(new EmvTag2("9F37", "Unpredictable Number", 4, 4, new String[]{"-"}, "b", new String[]{"K"}));
        this.add(new EmvTag2("9F6A", "Unpredictable Number (Numeric)", 4, 4, new String[]{"-"}, "n", new String[]{"K"}));
        this.add(new EmvTag2("9F75", "Unprotected Data Envelope 1", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        this.add(new EmvTag2("9F76", "Unprotected Data Envelope 2", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        this.add(new EmvTag2("9F77", "Unprotected Data Envelope 3", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        this.add(new EmvTag2("9F78", "Unprotected Data Envelope 4", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        this.add(new EmvTag2("9F79", "Unprotected Data Envelope 5", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        // Tag DF8116 has a nonzero lower bound of 2 with a range up to 22, template "-" and the
        // label K.
        this.add(new EmvTag2("DF8116", "User Interface Request Data", 2, 22, new String[]{"-"}, "b", new String[]{"K"}));
        // The final three entries fall outside the name order used above. They also use an empty
        // string in the template slot instead of "-", so an equality test against "-" does not
        // match them.
        this.add(new EmvTag2("DF8151", "Extra AFL", 0, 255, new String[]{""}, "b", new String[]{"K","DET"}));
        this.add(new EmvTag2("DF8150", "Transaction Log", 0, 255, new String[]{""}, "b", new String[]{"K","DET"}));
        // This entry reuses the name from DF8909 under a different tag and a larger upper bound of
        // 65532.
        this.add(new EmvTag2("FF8107", "Static Data To Be Authenticated", 0, 65532, new String[]{""}, "b", new String[]{"K"}));
    }
}
