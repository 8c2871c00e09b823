/*
 * Default array for Gson's EXCEPTION_FILE key, holding one CardData4 entry.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ExceptionConfig {
	@FieldSerialization
	@SerializedName("EXCEPTION_FILE")
	private CardData4[] exceptionFiles = {
			new CardData4("5412751234123456", "01")
	};
}
