/*
 * Builds a fixed table of EMV data objects at construction, kept in the order they are added. Each
 * entry gives the tag as uppercase hex text, a readable name, two length figures and a format
 * code. Where the two figures are equal the item has a fixed size, for example 9F02 at 6 and 6
 * with format n12. Elsewhere they give a range, such as 5F2D from 2 to 8.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class EmvTagList extends ArrayList<EmvTag2> {

	/**
	 * ArrayList accepts a repeated tag without replacing the earlier entry, so a search from the
	 * start of this list finds the first one added.
	 */
	public EmvTagList(TagListOptions params) {
		// Amounts come in a numeric and a binary form. The numeric ones use n12 with size 6, since
		// twelve digits at two per byte fill 6. The binary ones use b with size 4.
		add(new EmvTag2("9F02", "Amount, Authorized (Numeric)", 6,6,"n12"));
		add(new EmvTag2("81", "Amount, Authorised (Binary)", 4,4,"b"));
		add(new EmvTag2("9F03", "Amount, Other (Numeric)",6,6,"n12"));
		add(new EmvTag2("9F04", "Amount, Other (Binary)",4,4,"b"));
		// Date and time are both n6 with size 3, the same two digits per byte.
		add(new EmvTag2("9A", "Transaction Date",3,3,"n6"));
		add(new EmvTag2("9F21", "Transaction Time",3,3,"n6"));
		add(new EmvTag2("9C", "Transaction Type",1,1,"n2"));
		add(new EmvTag2("5F57", "Account Type",1,1,"n2"));
		add(new EmvTag2("9F01", "Acquirer Identifier",6,6,"n12"));
		add(new EmvTag2("9F40", "Additional Terminal Capabilities",5,5,"b"));
		add(new EmvTag2("9F09", "Application Version Number (Reader)",2,2,"b"));
		add(new EmvTag2("DF8105", "Balance Read After Gen AC",6,6,"n12"));
		add(new EmvTag2("DF8104", "Balance Read Before Gen AC",6,6,"n12"));
		add(new EmvTag2("DF8108", "DS AC Type",1,1,"b"));
		add(new EmvTag2("DF61", "DS Digest H",8,8,"b"));
		add(new EmvTag2("DF60", "DS Input (Card)",8,8,"b"));
		add(new EmvTag2("DF8109", "DS Input (Term)",8,8,"b"));
		add(new EmvTag2("DF62", "DS ODS Info",1,1,"b"));
		add(new EmvTag2("DF810A", "DS ODS Info For Reader",1,1,"b"));
		// A lower figure of 0 lets the item be empty; here the upper limit is 160.
		add(new EmvTag2("DF63", "DS ODS Term",0,160, "b"));
		add(new EmvTag2("9F5C", "DS Requested Operator ID",8,8,"b"));
		// Several entries below share the range 0 to 255, so they may be empty or up to that size.
		add(new EmvTag2("DF810D", "DSVN Term",0,255,"b"));
		add(new EmvTag2("9F1E", "Interface Device Serial Number",8,8,"an"));
		add(new EmvTag2("5F2D", "Language Preference",2,8,"an"));
		add(new EmvTag2("9F6D", "Mag-stripe Application Version Number (Reader)",2,2,"b"));
		add(new EmvTag2("9F15", "Merchant Category Code",2,2,"n4"));
		add(new EmvTag2("9F7C", "Merchant Custom Data",20, 20, "b"));
		// The digit count in the format code, ans15, matches the fixed size of 15.
		add(new EmvTag2("9F16", "Merchant Identifier",15,15,"ans15"));
		add(new EmvTag2("9F4E", "Merchant Name and Location",0,255,"ans"));
		add(new EmvTag2("9F7E", "Mobile Support Indicator",1,1,"b"));
		add(new EmvTag2("DF8110", "Proceed To First Write Flag",1,1,"b"));
		// The five protected envelopes 9F70 to 9F74 and the unprotected ones 9F75 to 9F79 further
		// down all share the range 1 to 192.
		add(new EmvTag2("9F70", "Protected Data Envelope 1",1,192,"b"));
		add(new EmvTag2("9F71", "Protected Data Envelope 2",1,192,"b"));
		add(new EmvTag2("9F72", "Protected Data Envelope 3",1,192,"b"));
		add(new EmvTag2("9F73", "Protected Data Envelope 4",1,192,"b"));
		add(new EmvTag2("9F74", "Protected Data Envelope 5",1,192,"b"));
		// The three tag-list items DF8112, FF8103 and FF8102 can be empty and hold at most 255.
		add(new EmvTag2("DF8112", "Tags To Read",0,255,"b"));
		add(new EmvTag2("FF8103", "Tags To Write After Gen AC",0,255,"b"));
		add(new EmvTag2("FF8102", "Tags To Write Before Gen AC",0,255,"b"));
		add(new EmvTag2("9F1A", "Terminal Country Code",2,2,"n3"));
		add(new EmvTag2("9F1C", "Terminal Identification",8,8,"an8"));
		add(new EmvTag2("5F2A", "Transaction Currency Code",2,2,"n3"));
		add(new EmvTag2("5F36", "Transaction Currency Exponent",1,1,"n1"));
		add(new EmvTag2("9F33", "Terminal Capabilities",3,3,"b"));
		add(new EmvTag2("9F35", "Terminal Type",1,1,"n2"));
		add(new EmvTag2("9F53", "Transaction Category Code",1,1,"an"));
		add(new EmvTag2("9F75", "Unprotected Data Envelope 1",1,192,"b"));
		add(new EmvTag2("9F76", "Unprotected Data Envelope 2",1,192,"b"));
		add(new EmvTag2("9F77", "Unprotected Data Envelope 3",1,192,"b"));
		add(new EmvTag2("9F78", "Unprotected Data Envelope 4",1,192,"b"));
		add(new EmvTag2("9F79", "Unprotected Data Envelope 5",1,192,"b"));
		// The terminal AID ranges from 5 to 16, the same bounds as DF Name (84) below.
		add(new EmvTag2("9F06", "Application Identifier (AID) - Terminal",5,16,"b"));
		add(new EmvTag2("9F1B", "Terminal Floor Limit",4,4,"b"));
		add(new EmvTag2("9F39", "Point-of-Service (POS) Entry Mode",1,1,"n2"));
		add(new EmvTag2("9F3C", "Transaction Reference Currency Code",2,2,"n3"));
		add(new EmvTag2("9F3D", "Transaction Reference Currency Exponent",1,1,"n1"));
		// The format here is plain n with no digit count, and the size ranges from 2 to 4.
		add(new EmvTag2("9F41", "Transaction Sequence Counter",2,4,"n"));
		// Clerk ID is the only entry whose lower bound, 2, is below the count in its format code,
		// ans26; its upper bound is 26.
		add(new EmvTag2("DF8367", "Clerk ID",2,26,"ans26"));
		add(new EmvTag2("DF8129", "Outcome Parameter Set",8,8,"b"));
		add(new EmvTag2("9F26", "Application Cryptogram",8,8,"b"));
		add(new EmvTag2("5F24", "Application Expiration Date",3,3,"n6"));
		add(new EmvTag2("82", "Application Interchange ProfileInterface",2,2,"b"));
		add(new EmvTag2("50", "Application Label",0,16,"ans"));
		// Format cn with an upper bound of 10 holds up to 20 digits at two per byte.
		add(new EmvTag2("5A", "Application PAN",0,10,"cn"));
		add(new EmvTag2("5F34", "Application PAN Sequence Number",1,1,"n2"));
		add(new EmvTag2("9F36", "Application Transaction Counter",2,2,"b"));
		add(new EmvTag2("9F27", "Cryptogram Information Data",1,1,"b"));
		add(new EmvTag2("84", "DF Name",5,16,"b"));
		// CVM Results is the only entry built with a fifth argument, a one-element string array.
		add(new EmvTag2("9F34", "CVM Results",3,3,"b",new String[]{"K"}));
		add(new EmvTag2("9F10", "Issuer Application Data",0,32,"b"));
		add(new EmvTag2("95", "Terminal Verification Results",5,5,"b"));
		add(new EmvTag2("56", "Track 1 Data",0,76,"ans"));
		add(new EmvTag2("9F6B", "Track 2 Data",0,19,"b"));
		add(new EmvTag2("DF812A", "DD Card (Track1)",0,56,"ans"));
		add(new EmvTag2("DF812B", "DD Card (Track2)",0,8,"cn"));
		add(new EmvTag2("57", "Track 2 Equivalent Data",0,19,"b"));
		add(new EmvTag2("9F37", "Unpredictable Number",4,4,"b"));
		add(new EmvTag2("9F42", "Application Currency Code", 2, 2, "n3"));
		add(new EmvTag2("DF810B", "DS Summary Status", 1, 1, "b"));
		add(new EmvTag2("DF8115", "Error Indication", 6, 6, "b"));
		add(new EmvTag2("DF810E", "Post-Gen AC Put Data Status", 1, 1, "b"));
		add(new EmvTag2("DF810F", "Pre-Gen AC Put Data Status", 1, 1, "b"));
		// The template and script entries 70, 86, 71 and 72 allow the largest sizes: 255, 261 and
		// 275, the last being the largest in the table.
		add(new EmvTag2("70", "Application Elementary File (AEF) Template", 0, 255, "b"));
		add(new EmvTag2("91", "Issuer Authentication Data", 8, 16, "b"));
		add(new EmvTag2("9F18", "Issuer Script Identifier", 4, 4, "ans"));
		add(new EmvTag2("86", "Issuer Script Command", 0, 261, "b"));
		add(new EmvTag2("71", "Issuer Script Template 1", 0, 275, "b"));
		add(new EmvTag2("72", "Issuer Script Template 2", 0, 275, "b"));

	}
}
