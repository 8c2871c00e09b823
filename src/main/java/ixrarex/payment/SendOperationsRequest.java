/*
 * Request for json/SendOperations that adds an "Email" field, taken from settings.host, to the
 * base send request built from settings.options and the payload.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@RequestPath("json/SendOperations")
public class SendOperationsRequest extends BaseSendRequest {

	@FieldSerialization
	@SerializedName("Email")
	private String email;
	
	public SendOperationsRequest(final ReaderSettings settings, final ModuleRegistry payload) {
		super(settings.options, payload);
		this.email = settings.host;
	}

}
