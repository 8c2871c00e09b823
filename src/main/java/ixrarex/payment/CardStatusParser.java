/*
 * Picks a CVM type from a token. The two hex bytes at the start of its type string set a pin flag
 * and a signature flag, and bit 0x04 of the second byte sets both flags to null. The first of five
 * CvmType values whose support pair matches is stored, or SIGN if none matches.
 */
package ixrarex.payment;

public class CardStatusParser extends SignModeBase {
	@Override
	public void parse(TokenHolder2 token) {
		String transaction = token.type;
		String period = token.name;
		Boolean car = false;
		Boolean aux = false;
		// The type needs at least four hex characters; shorter or non-hex input throws.
		String s = transaction.substring(0, 2);
		String s1 = transaction.substring(2, 4);
		int iProducts = Integer.parseInt(s, 16);
		int iCards = Integer.parseInt(s1, 16);
		if (period != null && !period.equals("0000000000000000") && (iProducts & 0x80) != 0) {
			car = true;
		}
		Boolean multipleFiscal = false;
		if ((iCards & 0x01) != 0) {
			multipleFiscal = true;
		}
		if ((iCards & 0x02) != 0) {
			multipleFiscal = false;
		} else {
			aux = car;
		}
		if ((iCards & 0x04) != 0) {
			aux = null;
			multipleFiscal = null;
		}
		CvmType[] values = CvmType.values();
		CvmType cvm = CvmType.SIGN;
		for (int i = 0; i < 5; i++) {
			CvmType current = values[i];
			if (current.pinSupported == aux && current.signatureSupported == multipleFiscal) {
				cvm = current;
				break;
			}
		}
		this.cvmType = cvm;
	}
}
