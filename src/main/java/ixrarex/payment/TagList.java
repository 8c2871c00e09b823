/*
 * Builds a fixed table of EMV tag definitions by appending one EmvTag2 per tag to this list inside
 * the constructor, so a new instance already holds every entry. Data flows one way: each statement
 * builds one EmvTag2 and add places it at the end, so list order follows the statements top to
 * bottom. Several EmvTag2 constructor overloads are used, chosen by argument count and types, so
 * some entries supply fields that others leave out. The class keeps no state of its own beyond the
 * inherited list contents, and because it is an ArrayList, any holder of an instance can read
 * entries by index or iteration and can also add, remove or reorder them after construction.
 */
package ixrarex.payment;

import java.util.ArrayList;

/**
 * Extending ArrayList rather than wrapping one exposes every List method, mutators included, to
 * callers. No map or index by tag string is kept here, so finding an entry by its tag or label
 * means scanning the elements in order, and the first match found depends on insertion order.
 */
public class TagList extends ArrayList<EmvTag2> {

    /**
     * Every statement below is a single add call, so each entry's index equals its position among
     * those statements counting from zero: 5F57 is at index 0, 9F01 at index 1, and the final
     * entry, DF836B, is at index 285, giving a size of 286 once construction returns. Inserting,
     * deleting or moving a statement shifts the index of every later entry, which matters to any
     * caller that reaches entries by position.
     */
    public TagList(DataDictionaryHolder dd) {
        // Starts from an empty ArrayList with default capacity, and the backing array grows by
        // reallocation as the entries below are appended.
        super();
        // Seven-argument form, used from here through the User Interface Request Data entry: tag
        // string, label, two integers, a first string array, a short format string, and a second
        // string array. In every entry in this file the first integer is never greater than the
        // second; here both are 1. Tag strings are hex and follow BER-TLV numbering: the first
        // byte 5F has its low five bits all set, so a second byte follows, and 5F57 is therefore a
        // two-byte tag.
        add(new EmvTag2("5F57", "Account Type", 1, 1, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        // 9F follows the same rule as 5F, since its low five bits are also all set, so 9F01 is a
        // two-byte tag. Single-byte tags such as 94 or 82 appear later, where the low five bits of
        // the only byte are not all set.
        add(new EmvTag2("9F01", "Acquirer Identifier", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        // DF8901 is a three-byte tag: DF has its low five bits set, so another byte follows; 89
        // has its high bit set, so a third byte follows; 01 has its high bit clear and ends the
        // tag. Every tag string in this file has two, four or six hex digits, that is, one to
        // three bytes. The lower integer 0 here, against an upper integer of 248, shows that lower
        // values can be zero.
        add(new EmvTag2("DF8901", "Active AFL", 0, 248, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8902", "Active Tag", 0, 2, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8903", "AC Type", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F40", "Additional Terminal Capabilities", 5, 5, new String[]{"-"}, "b", new String[]{"K"}));
        // Amount fields at this point pair fixed integers 6 and 6 with format "n" and the second
        // array {K, ACT, DET}. The binary amount entries near the middle of the file use integers
        // 4 and 4 with format "b" instead.
        add(new EmvTag2("9F02", "Amount, Authorized (Numeric)", 6, 6, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F03", "Amount, Other (Numeric)", 6, 6, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        // The first array names BF0C, which is itself an entry further down. Across the file,
        // every string in a first array other than "-" or the empty string is the tag of another
        // entry in this list: 70, 77, A5, 6F or BF0C. Under BER-TLV each of those has bit 0x20 of
        // its first byte set, marking it as a constructed tag; for example 0x70 is 0111 0000, and
        // the 0x20 bit is on.
        add(new EmvTag2("9F5D", "Application Capabilities Information", 3, 3, new String[]{"BF0C"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F26", "Application Cryptogram", 8, 8, new String[]{"77"}, "b", new String[]{"K","RA"}));
        // A first array can hold more than one tag string; here it holds both 70 and 77, and many
        // card-side entries below repeat that same pair.
        add(new EmvTag2("9F42", "Application Currency Code", 2, 2, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        add(new EmvTag2("9F44", "Application Currency Exponent", 1, 1, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        add(new EmvTag2("5F25", "Application Effective Date", 3, 3, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        add(new EmvTag2("5F24", "Application Expiration Date", 3, 3, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        // An eighth argument, "4", selects a different overload from the seven-argument form.
        // Trailing strings occur in only five entries in this file: this one with "4", and four
        // later ones with "dnp".
        add(new EmvTag2("94", "Application File Locator", 4, 248, new String[]{"77"}, "b", new String[]{"K","RA"}, "4"));
        add(new EmvTag2("82", "Application Interchange ProfileInterface", 2, 2, new String[]{"77"}, "b", new String[]{"K","RA"}));
        // Labels and preferred names here list A5 in their first array, and A5 itself lists 6F.
        // That links these entries to a chain of constructed tags that are all defined in this
        // list.
        add(new EmvTag2("50", "Application Label", 0, 16, new String[]{"A5"}, "ans", new String[]{"K","RA"}));
        add(new EmvTag2("9F12", "Application Preferred Name", 0, 16, new String[]{"A5"}, "ans", new String[]{"K","RA"}));
        // Format strings take six distinct values in this file: b, n, an, ans, cn and a. This
        // entry uses cn with integers 0 and 10.
        add(new EmvTag2("5A", "Application PAN", 0, 10, new String[]{"70","77"}, "cn", new String[]{"K","RA"}));
        add(new EmvTag2("5F34", "Application PAN Sequence Number", 1, 1, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        add(new EmvTag2("87", "Application Priority Indicator", 1, 1, new String[]{"A5"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F36", "Application Transaction Counter", 2, 2, new String[]{"77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F07", "Application Usage Control", 2, 2, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F08", "Application Version Number (Card)", 2, 2, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        // A first array of just "-" together with a second array of just {K} is the most common
        // pairing for entries that name no constructed tag. Compare 9F08 above, which has the same
        // integers and format but lists 70 and 77 and adds RA.
        add(new EmvTag2("9F09", "Application Version Number (Reader)", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8104", "Balance Read Before Gen AC", 6, 6, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF8105", "Balance Read After Gen AC", 6, 6, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("8F", "CA Public Key Index (Card)", 1, 1, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8117", "Card Data Input Capability", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // CDOL1 and the related data entry below are paired by name but differ in their first
        // arrays (70 and 77 against "-") and in their upper integers (252 against 255).
        add(new EmvTag2("8C", "CDOL1", 0, 252, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8107", "CDOL1 Related Data", 0, 255, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F27", "Cryptogram Information Data", 1, 1, new String[]{"77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F60", "CVC3 (Track1)", 2, 2, new String[]{"77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F61", "CVC3 (Track2)", 2, 2, new String[]{"77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8118", "CVM Capability - CVM Required", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8119", "CVM Capability - No CVM Required", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // One of the few entries whose lower integer is neither 0 nor equal to the upper one: it
        // runs from 10 to 250.
        add(new EmvTag2("8E", "CVM List", 10, 250, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F34", "CVM Results", 3, 3, new String[]{"-"}, "b", new String[]{"K"}));
        // The upper integer 65535 equals 0xFFFF, the largest unsigned 16-bit value. It is the
        // largest upper integer in the file, and many entries share it: here, in the Tags To Read
        // and Tags To Write groups, in the Torn entries, and in the block at the end.
        add(new EmvTag2("DF8106", "Data Needed", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("FF8105", "Data Record", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("FF8104", "Data To Send", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF812A", "DD Card (Track1)", 0, 56, new String[]{"-"}, "ans", new String[]{"K"}));
        add(new EmvTag2("DF812B", "DD Card (Track2)", 0, 11, new String[]{"-"}, "cn", new String[]{"K"}));
        add(new EmvTag2("DF811A", "Default UDOL", 3, 3, new String[]{"-"}, "b", new String[]{"K"}));
        // A first array of "-" does not imply a second array of {K} alone. This entry, the relay
        // resistance entries DF8302, DF8303 and DF8304, 9F4C, 9F50, and DS Summary 2 and 3 pair
        // "-" with {K, RA}, so the two arrays vary independently.
        add(new EmvTag2("DF8305", "Device Estimated Transmission Time For Relay Resistance R-APDU", 2, 2, new String[]{"-"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8302", "Device Relay Resistance Entropy", 4, 4, new String[]{"-"}, "b", new String[]{"K","RA"}));
        // 84 lists 6F, while 6F itself, further down, lists only "-". That makes 6F the top of the
        // BF0C, A5, 6F chain among these entries.
        add(new EmvTag2("84", "DF Name", 5, 16, new String[]{"6F"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("FF8106", "Discretionary Data", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F51", "DRDOL", 0, 250, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8113", "DRDOL Related Data", 0, 255, new String[]{"-"}, "b", new String[]{"K"}));
        // Second arrays take only a few shapes across the file: {K}, {K, RA}, {K, ACT, DET}, {K,
        // DET}, and {RA, K, ACT, DET}. Every second array passed anywhere in the file contains
        // "K".
        add(new EmvTag2("DF8108", "DS AC Type", 1, 1, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF61", "DS Digest H", 8, 8, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F5B", "DSDOL", 0, 250, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        // The lower integer 8 and the upper integer 11 here mirror the Bank Identifier Code entry
        // later, which uses the same pair through the six-argument overload.
        add(new EmvTag2("9F5E", "DS ID", 8, 11, new String[]{"BF0C"}, "n", new String[]{"K","RA"}));
        add(new EmvTag2("DF60", "DS Input (Card)", 8, 8, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF8109", "DS Input (Term)", 8, 8, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F54", "DS ODS Card", 0, 160, new String[]{"77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF62", "DS ODS Info", 1, 1, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF810A", "DS ODS Info For Reader", 1, 1, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF63", "DS ODS Term", 0, 160, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F5C", "DS Requested Operator ID", 8, 8, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F5F", "DS Slot Availability", 1, 1, new String[]{"77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F6F", "DS Slot Management Control", 1, 1, new String[]{"77"}, "b", new String[]{"K","RA"}));
        // DS Summary 1 lists 77 and has integers 8 to 16. DS Summary 2 and 3 below keep the same
        // integers and format but use "-" as their first array.
        add(new EmvTag2("9F7D", "DS Summary 1", 8, 16, new String[]{"77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8101", "DS Summary 2", 8, 16, new String[]{"-"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8102", "DS Summary 3", 8, 16, new String[]{"-"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF810B", "DS Summary Status", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F7F", "DS Unpredictable Number", 4, 4, new String[]{"77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF810D", "DSVN Term", 0, 255, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8115", "Error Indication", 6, 6, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8904", "Failed MS Cntr", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // BF0C lists A5 as its first array string, and A5 on the next statement lists 6F. The
        // three template entries here therefore reference one another in a row.
        add(new EmvTag2("BF0C", "File Control Information Issuer Discretionary Data", 0, 220, new String[]{"A5"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("A5", "File Control Information Proprietary Template", 0, 240, new String[]{"6F"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("6F", "File Control Information Template", 0, 250, new String[]{"-"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8130", "Hold Time Value", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // A variable range with a nonzero floor: 2 to 8 with format b. It carries {K, RA} even
        // though its first array is "-".
        add(new EmvTag2("9F4C", "ICC Dynamic Number", 2, 8, new String[]{"-"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F46", "ICC Public Key Certificate", 0, 248, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F47", "ICC Public Key Exponent", 1, 3, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F48", "ICC Public Key Remainder", 0, 255, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8128", "IDS Status", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // Format "an" with fixed integers 8 and 8. Terminal Identification later uses the same
        // combination.
        add(new EmvTag2("9F1E", "Interface Device Serial Number", 8, 8, new String[]{"-"}, "an", new String[]{"K"}));
        add(new EmvTag2("9F0D", "Issuer Action Code - Default", 5, 5, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F0E", "Issuer Action Code - Denial", 5, 5, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F0F", "Issuer Action Code - Online", 5, 5, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F10", "Issuer Application Data", 0, 32, new String[]{"77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F11", "Issuer Code Table Index", 1, 1, new String[]{"A5"}, "n", new String[]{"K","RA"}));
        add(new EmvTag2("5F28", "Issuer Country Code", 2, 2, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        add(new EmvTag2("90", "Issuer Public Key Certificate", 0, 248, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F32", "Issuer Public Key Exponent", 1, 3, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("92", "Issuer Public Key Remainder", 0, 255, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF811B", "Kernel Configuration", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF810C", "Kernel ID", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // The integers run from 2 to 8 with format "an", and the first array lists A5, as the
        // other A5-scoped entries do.
        add(new EmvTag2("5F2D", "Language Preference", 2, 8, new String[]{"A5"}, "an", new String[]{"K","RA"}));
        add(new EmvTag2("9F4D", "Log Entry", 2, 2, new String[]{"BF0C"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F6D", "Mag-stripe Application Version Number (Reader)", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF811E", "Mag-stripe CVM Capability - CVM Required", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF812C", "Mag-stripe CVM Capability - No CVM Required", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8133", "Maximum Relay Resistance Grace Period", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8304", "Max Time For Processing Relay Resistance APDU", 2, 2, new String[]{"-"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF811C", "Max Lifetime of Torn Transaction Log Record", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF811D", "Max Number of Torn Transaction Log Records", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8306", "Measured Relay Resistance Processing Time", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F15", "Merchant Category Code", 2, 2, new String[]{"-"}, "n", new String[]{"K"}));
        // A fixed pair, 20 and 20, with format b and {K, ACT, DET}. Later, the CA Public Key Check
        // Sum and the TC Hash Value entries also have 20 and 20.
        add(new EmvTag2("9F7C", "Merchant Custom Data", 20, 20, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F16", "Merchant Identifier", 15, 15, new String[]{"-"}, "ans", new String[]{"K"}));
        // This is the only seven-argument entry whose second array is {K, DET}. The six-argument
        // form does not use that shape, and the two entries with an empty-string first array also
        // use it.
        add(new EmvTag2("9F4E", "Merchant Name and Location", 0, 255, new String[]{"-"}, "ans", new String[]{"K","DET"}));
        add(new EmvTag2("DF812D", "Message Hold Time", 3, 3, new String[]{"-"}, "n", new String[]{"K"}));
        add(new EmvTag2("DF8132", "Minimum Relay Resistance Grace Period", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8303", "Min Time For Processing Relay Resistance APDU", 2, 2, new String[]{"-"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F7E", "Mobile Support Indicator", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F64", "NATC(Track1)", 1, 1, new String[]{"70"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F67", "NATC(Track2)", 1, 1, new String[]{"70"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8905", "Next Cmd", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8906", "nUN", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8907", "ODA Status", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F50", "Offline Accumulator Balance", 6, 6, new String[]{"-"}, "n", new String[]{"K","RA"}));
        add(new EmvTag2("DF8129", "Outcome Parameter Set", 8, 8, new String[]{"-"}, "b", new String[]{"K"}));
        // The fixed integers 29 and 29 are the largest equal pair in the file, and this is one of
        // the few entries with format "an" that lists 70 and 77.
        add(new EmvTag2("9F24", "Payment Account Reference", 29, 29, new String[]{"70","77"}, "an", new String[]{"K","RA"}));
        add(new EmvTag2("9F62", "PCVC3(Track1)", 6, 6, new String[]{"70"}, "b", new String[]{"K","RA"}));
        // The Track1 and Track2 pairs differ in their integers: the Track1 entries 9F62 and 9F63
        // use 6 and 6, while the Track2 entries 9F65 and 9F66 use 2 and 2. All four list only 70.
        add(new EmvTag2("9F65", "PCVC3(Track2)", 2, 2, new String[]{"70"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F38", "PDOL", 0, 240, new String[]{"A5"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8111", "PDOL Related Data", 0, 255, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8131", "Phone Message Table", 0, 255, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF4B", "POS Cardholder Interaction Information", 3, 3, new String[]{"77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF810E", "Post-Gen AC Put Data Status", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF810F", "Pre-Gen AC Put Data Status", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8110", "Proceed To First Write Flag", 1, 1, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        // The second array holds the same four strings as other entries' arrays but lists RA
        // first. This ordering is shared by exactly ten entries: the five protected and five
        // unprotected data envelopes. Their integers, 1 to 192, also match.
        add(new EmvTag2("9F70", "Protected Data Envelope 1", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        add(new EmvTag2("9F71", "Protected Data Envelope 2", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        add(new EmvTag2("9F72", "Protected Data Envelope 3", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        add(new EmvTag2("9F73", "Protected Data Envelope 4", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        add(new EmvTag2("9F74", "Protected Data Envelope 5", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        add(new EmvTag2("9F63", "PUNATC(Track1)", 6, 6, new String[]{"70"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F66", "PUNATC(Track2)", 2, 2, new String[]{"70"}, "b", new String[]{"K","RA"}));
        // The reader limit entries from here to Reader CVM Required Limit share tag prefix DF81 or
        // DF89, integers 6 and 6, format n, first array "-" and second array {K}.
        add(new EmvTag2("DF8123", "Reader Contactless Floor Limit", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        add(new EmvTag2("DF8908", "Reader Contactless Transaction Limit", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        add(new EmvTag2("DF8124", "Reader Contactless Transaction Limit (No On-device CVM)", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        add(new EmvTag2("DF8125", "Reader Contactless Transaction Limit (On-device CVM)", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        add(new EmvTag2("DF8126", "Reader CVM Required Limit", 6, 6, new String[]{"-"}, "n", new String[]{"K"}));
        // The three message template entries, 70 here and 80 and 77 below, each have integers 0
        // and 253 and first array "-". That keeps 70 and 77, which other entries name, as
        // top-level entries.
        add(new EmvTag2("70", "READ RECORD Response Message Template", 0, 253, new String[]{"-"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8114", "Reference Control Parameter", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8136", "Relay Resistance Accuracy Threshold", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8137", "Relay Resistance Transmission Time Mismatch Threshold", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("80", "Response Message Template Format 1", 0, 253, new String[]{"-"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("77", "Response Message Template Format 2", 0, 253, new String[]{"-"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8307", "RRP Counter", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF811F", "Security Capability", 1, 1, new String[]{"-"}, "b", new String[]{"K"}));
        // The two-byte tag 5F30 has integers 2 and 2 with format n and lists 70 and 77, as the
        // other card date and country entries above do.
        add(new EmvTag2("5F30", "Service Code", 2, 2, new String[]{"70","77"}, "n", new String[]{"K","RA"}));
        add(new EmvTag2("9F4B", "Signed Dynamic Application Data", 0, 255, new String[]{"77"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F4A", "Static Data Authentication Tag List", 0, 250, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        // The upper integer 2048 is the largest in the file apart from the 65535 entries.
        add(new EmvTag2("DF8909", "Static Data To Be Authenticated", 0, 2048, new String[]{"-"}, "b", new String[]{"K"}));
        // Tags To Read and the two Tags To Write entries carry {K, ACT, DET}. Their "Yet"
        // counterparts, with the same 0 to 65535 range, carry only {K}.
        add(new EmvTag2("DF8112", "Tags To Read", 0, 65535, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF890A", "Tags To Read Yet", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("FF8103", "Tags To Write After Gen AC", 0, 65535, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("FF8102", "Tags To Write Before Gen AC", 0, 65535, new String[]{"-"}, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF890B", "Tags To Write Yet After Gen AC", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF890C", "Tags To Write Yet Before Gen AC", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        // The Terminal Action Code entries use fixed 5 and 5 with format b, the same values as the
        // Issuer Action Code entries above. They differ in having "-" and {K} instead of 70 and 77
        // and {K, RA}.
        add(new EmvTag2("DF8120", "Terminal Action Code - Default", 5, 5, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8121", "Terminal Action Code - Denial", 5, 5, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8122", "Terminal Action Code - Online", 5, 5, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F33", "Terminal Capabilities", 3, 3, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F1A", "Terminal Country Code", 2, 2, new String[]{"-"}, "n", new String[]{"K"}));
        add(new EmvTag2("DF8134", "Terminal Expected Transmission Time For Relay Resistance C-APDU", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF8135", "Terminal Expected Transmission Time For Relay Resistance R-APDU", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F1C", "Terminal Identification", 8, 8, new String[]{"-"}, "an", new String[]{"K"}));
        add(new EmvTag2("DF8301", "Terminal Relay Resistance Entropy", 4, 4, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F1D", "Terminal Risk Management Data", 8, 8, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F35", "Terminal Type", 1, 1, new String[]{"-"}, "n", new String[]{"K"}));
        add(new EmvTag2("95", "Terminal Verification Results", 5, 5, new String[]{"-"}, "b", new String[]{"K"}));
        // This is the only first array that pairs BF0C with 70.
        add(new EmvTag2("9F6E", "Third Party Data", 5, 32, new String[]{"BF0C","70"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8127", "Time Out Value", 2, 2, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF890D", "Torn Entry", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("FF8101", "Torn Record", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("DF890E", "Torn Temp Record", 0, 65535, new String[]{"-"}, "b", new String[]{"K"}));
        // Track 1 Data uses format ans with integers 0 to 76. Track 2 Data and Track 2 Equivalent
        // Data below use format b with integers 0 to 19, but only 57 also lists 77.
        add(new EmvTag2("56", "Track 1 Data", 0, 76, new String[]{"70"}, "ans", new String[]{"K","RA"}));
        add(new EmvTag2("9F1F", "Track 1 Discretionary Data", 0, 54, new String[]{"70","77"}, "ans", new String[]{"K","RA"}));
        add(new EmvTag2("9F6B", "Track 2 Data", 0, 19, new String[]{"70"}, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F20", "Track 2 Discretionary Data", 0, 16, new String[]{"70","77"}, "cn", new String[]{"K","RA"}));
        add(new EmvTag2("57", "Track 2 Equivalent Data", 0, 19, new String[]{"70","77"}, "b", new String[]{"K","RA"}));
        // The transaction entries from here to Transaction Type all use first array "-" and second
        // array {K, ACT, DET}, with fixed integers of 1, 2 or 3.
        add(new EmvTag2("9F53", "Transaction Category Code", 1, 1, new String[]{"-"}, "an", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("5F2A", "Transaction Currency Code", 2, 2, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("5F36", "Transaction Currency Exponent", 1, 1, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9A", "Transaction Date", 3, 3, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F21", "Transaction Time", 3, 3, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9C", "Transaction Type", 1, 1, new String[]{"-"}, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F69", "UDOL", 0, 250, new String[]{"70"}, "b", new String[]{"K","RA"}));
        // 9F37 and 9F6A share integers 4 and 4 but differ in format: b here, n on the next
        // statement.
        add(new EmvTag2("9F37", "Unpredictable Number", 4, 4, new String[]{"-"}, "b", new String[]{"K"}));
        add(new EmvTag2("9F6A", "Unpredictable Number (Numeric)", 4, 4, new String[]{"-"}, "n", new String[]{"K"}));
        add(new EmvTag2("9F75", "Unprotected Data Envelope 1", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        add(new EmvTag2("9F76", "Unprotected Data Envelope 2", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        add(new EmvTag2("9F77", "Unprotected Data Envelope 3", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        add(new EmvTag2("9F78", "Unprotected Data Envelope 4", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        add(new EmvTag2("9F79", "Unprotected Data Envelope 5", 1, 192, new String[]{"-"}, "b", new String[]{"RA","K","ACT","DET"}));
        // This is the last seven-argument entry with "-" as its first array. The fixed integers 22
        // and 22 appear in no other entry.
        add(new EmvTag2("DF8116", "User Interface Request Data", 22, 22, new String[]{"-"}, "b", new String[]{"K"}));
        // This is the five-argument overload: tag, label, two integers and format, with neither
        // string array. It is used by this entry, the next one, and every entry from
        // Implementation Specific Data to the end of the constructor.
        add(new EmvTag2("DF812E", "Selected Combination", 6, 17, "b"));
        add(new EmvTag2("DF812F", "Status Bytes", 2, 2, "b"));
        // The first array holds a single empty string rather than "-". This entry and the next are
        // the only two that do so, and both pair it with {K, DET}.
        add(new EmvTag2("DF8151", "Extra AFL", 0, 255, new String[]{""}, "b", new String[]{"K","DET"}));
        add(new EmvTag2("DF8150", "Transaction Log", 0, 255, new String[]{""}, "b", new String[]{"K","DET"}));
        // This is the six-argument overload: tag, label, two integers, format and second array,
        // with no first array. It is used for every entry from here through DF8811 except the four
        // that add a trailing "dnp".
        add(new EmvTag2("81", "Amount, Authorised (Binary)", 4, 4, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F04", "Amount, Other (Binary)", 4, 4, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F3A", "Amount, Reference Currency", 4, 4, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F05", "Application Discretionary Data", 1, 32, "b", new String[]{"K","RA"}));
        // 4F has the same integers, 5 to 16, as DF Name 84 and as DDF Name 9D below. Only 84 goes
        // through the overload that takes a first array.
        add(new EmvTag2("4F", "Application Dedicated File (ADF) Name", 5, 16, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F06", "Application Identifier (AID) - Terminal", 5, 16, "b", new String[]{"K","ACT","DET"}));
        // The integers here are 2 to 8, with format "n" rather than the fixed pairs used by other
        // currency code entries. The exponent entry on the next statement is likewise 1 to 4.
        add(new EmvTag2("9F3B", "Application Reference Currency", 2, 8, "n", new String[]{"K","RA"}));
        add(new EmvTag2("9F43", "Application Reference Currency Exponent", 1, 4, "n", new String[]{"K","RA"}));
        // This is an ans entry carrying {K, ACT, DET}. Elsewhere ans entries mostly carry {K} or
        // {K, RA}, with Issuer URL as the other exception.
        add(new EmvTag2("DF8801", "Application Selection Indicator", 0, 252, "ans", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("61", "Application Template", 0, 252, "b", new String[]{"K","RA"}));
        add(new EmvTag2("89", "Authorisation Code", 6, 6, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("8A", "Authorisation Response Code", 2, 2, "an", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF8802", "Authorisation Response Cryptogram (ARPC)", 4, 8, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("5F54", "Bank Identifier Code (BIC)", 8, 11, "b", new String[]{"K","RA"}));
        add(new EmvTag2("8D", "Card Risk Management Data Object List 2 (CDOL2)", 0, 252, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8803", "Card Status Update (CSU)", 4, 4, "b", new String[]{"K","ACT","DET"}));
        // A seventh argument, "dnp", is appended to the six-argument form. Only this entry,
        // Cardholder Name Extended, Issuer URL and Log Format pass it.
        add(new EmvTag2("5F20", "Cardholder Name", 2, 26, "ans", new String[]{"K","RA"}, "dnp"));
        // The integers 27 to 45 start one above the previous entry's upper value of 26, so the two
        // name entries cover adjacent, non-overlapping ranges.
        add(new EmvTag2("9F0B", "Cardholder Name Extended", 27, 45, "ans", new String[]{"K","RA"}, "dnp"));
        add(new EmvTag2("DF8804", "Certification Authority Public Key Check Sum", 20, 20, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF8805", "Certification Authority Public Key Exponent", 1, 3, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F22", "Certification Authority Public Key Index", 1, 1, "b", new String[]{"K","ACT","DET"}));
        // At 64 to 248, this entry has the largest nonzero lower integer in the file.
        add(new EmvTag2("DF8806", "Certification Authority Public Key Modulus", 64, 248, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("83", "Command Template", 0, 252, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F45", "Data Authentication Code", 2, 2, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8807", "Default Dynamic Data Authentication Data Object List (DDOL)", 0, 252, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF8808", "Default Transaction Certificate Data Object List (TDOL)", 0, 252, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9D", "Directory Definition File (DDF) Name", 5, 16, "b", new String[]{"K","RA"}));
        add(new EmvTag2("73", "Directory Discretionary Template", 0, 252, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F49", "Dynamic Data Authentication Data Object List (DDOL)", 0, 252, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF817D", "Enciphered Personal Identification Number (PIN) Data", 8, 8, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F2D", "Integrated Circuit Card (ICC) PIN Encipherment Public Key Certificate", 0, 252, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F2E", "Integrated Circuit Card (ICC) PIN Encipherment Public Key Exponent", 1, 3, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F2F", "Integrated Circuit Card (ICC) PIN Encipherment Public Key Remainder", 0, 252, "b", new String[]{"K","RA"}));
        add(new EmvTag2("5F53", "International Bank Account Number (IBAN)", 0, 34, "b", new String[]{"K","RA"}));
        add(new EmvTag2("91", "Issuer Authentication Data", 8, 16, "b", new String[]{"K","ACT","DET"}));
        // The format "a" appears only here and on the next statement, with fixed integers of 2 and
        // 3.
        add(new EmvTag2("5F55", "Issuer Country Code (alpha2 format)", 2, 2, "a", new String[]{"K","RA"}));
        add(new EmvTag2("5F56", "Issuer Country Code (alpha3 format)", 3, 3, "a", new String[]{"K","RA"}));
        add(new EmvTag2("42", "Issuer Identification Number (IIN)", 3, 3, "n", new String[]{"K","RA"}));
        // The upper integers 261 and, below, 275 for the script templates exceed the 252 and 255
        // used by most variable entries.
        add(new EmvTag2("86", "Issuer Script Command", 0, 261, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F18", "Issuer Script Identifier", 4, 4, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF817C", "Issuer Script Results", 0, 261, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("71", "Issuer Script Template 1", 0, 275, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("72", "Issuer Script Template 2", 0, 275, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("5F50", "Issuer URL", 0, 252, "ans", new String[]{"K","ACT","DET"}, "dnp"));
        add(new EmvTag2("9F13", "Last Online Application Transaction Counter (ATC) Register", 2, 2, "b", new String[]{"K","RA"}));
        // This is the only "dnp" entry whose format is b; the other three use ans.
        add(new EmvTag2("9F4F", "Log Format", 2, 2, "b", new String[]{"K","RA"}, "dnp"));
        add(new EmvTag2("9F14", "Lower Consecutive Offline Limit", 1, 1, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF8809", "Maximum Target Percentage to be used for Biased Random Selection", 1, 1, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF880A", "Message Type", 1, 1, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF880B", "Personal Identification Number (PIN) Pad Secret Key", 16, 16, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F17", "Personal Identification Number (PIN) Try Counter", 1, 1, "b", new String[]{"K","RA"}));
        add(new EmvTag2("9F39", "Point-of-Service (POS) Entry Mode", 1, 1, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF880C", "Proprietary Authentication Data", 0, 8, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("88", "Short File Identifier (SFI)", 1, 1, "b", new String[]{"K","RA"}));
        add(new EmvTag2("93", "Signed Static Application Data", 0, 252, "b", new String[]{"K","RA"}));
        add(new EmvTag2("DF880D", "Target Percentage to be Used for Random Selection", 1, 1, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F1B", "Terminal Floor Limit", 4, 4, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF880E", "Threshold Value for Biased Random Selection", 1, 4, "b", new String[]{"K","ACT","DET"}));
        // DF880F shares its label with DF8601 further down. Labels are not unique in this list, so
        // a search by label can match more than one entry.
        add(new EmvTag2("DF880F", "Transaction Amount", 6, 6, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("97", "Transaction Certificate Data Object List (TDOL)", 0, 252, "b", new String[]{"K","RA"}));
        add(new EmvTag2("98", "Transaction Certificate (TC) Hash Value", 20, 20, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("99", "Transaction Personal Identification Number (PIN) Data", 0, 252, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F3C", "Transaction Reference Currency Code", 2, 2, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("DF8810", "Transaction Reference Currency Conversion", 4, 4, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F3D", "Transaction Reference Currency Exponent", 1, 1, "n", new String[]{"K","ACT","DET"}));
        // At 2 to 4 with format n, this is one of the few six-argument entries with a nonzero
        // lower bound below its upper one.
        add(new EmvTag2("9F41", "Transaction Sequence Counter", 2, 4, "n", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9B", "Transaction Status Information", 2, 2, "b", new String[]{"K","ACT","DET"}));
        add(new EmvTag2("9F23", "Upper Consecutive Offline Limit", 1, 1, "b", new String[]{"K","RA"}));
        // This entry reuses the label "AC Type" from DF8903, under a different tag. Here it has
        // the second array {K} and no first array.
        add(new EmvTag2("DF8811", "AC Type", 1, 1, "b", new String[]{"K"}));
        // From here to the end, every entry uses the five-argument overload, so none supplies
        // either string array.
        add(new EmvTag2("9F5A", "Implementation Specific Data (ISD)", 0, 252, "b"));
        add(new EmvTag2("CA", "Lower Cumulative Offline Transaction Amount", 6, 6, "b"));
        add(new EmvTag2("9F6C", "Mag-stripe Application Version Number (Card)", 2, 2, "b"));
        add(new EmvTag2("9F68", "Mag-stripe CVM List", 0, 252, "b"));
        // This entry has the same label, integers and format as DF880F, and the next statement
        // matches DF8810 in the same way. Only the tag string and the overload differ.
        add(new EmvTag2("DF8601", "Transaction Amount", 6, 6, "n"));
        add(new EmvTag2("DF8602", "Transaction Reference Currency Conversion", 4, 4, "n"));
        add(new EmvTag2("CB", "Upper Cumulative Offline Transaction Amount", 6, 6, "b"));
        // The fixed integers 16 and 16 appear here and in the PIN Pad Secret Key entry above.
        add(new EmvTag2("DF8362", "Seed (UN)", 16, 16, "b"));
        // This entry and every one after it uses integers 0 and 65535 with format b.
        add(new EmvTag2("FF8110", "Unauthenticated Data For Terminal", 0, 65535, "b"));
        add(new EmvTag2("FF8111", "Authenticated Data For Terminal", 0, 65535, "b"));
        add(new EmvTag2("FF8130", "Unauthenticated Terminal Data", 0, 65535, "b"));
        add(new EmvTag2("FF8131", "Authenticated Terminal Data For Server", 0, 65535, "b"));
        add(new EmvTag2("DF8122", "Authenticated and Encrypted Server Data for Reader", 0, 65535, "b"));
        add(new EmvTag2("DF8132", "Authenticated and Encrypted Reader Data for Server", 0, 65535, "b"));
        add(new EmvTag2("DF8367", "Clerk ID", 0, 65535, "b"));
        add(new EmvTag2("DF8368", "Terminal ID", 0, 65535, "b"));
        add(new EmvTag2("DF8369", "Logon Date and Time", 0, 65535, "b"));
        add(new EmvTag2("DF836A", "T1 Truncated (Terminal)", 0, 65535, "b"));
        // This is the last append, so DF836B is at index 285 and the list size after construction
        // is 286.
        add(new EmvTag2("DF836B", "T2 Truncated (Terminal)", 0, 65535, "b"));
    }

}
