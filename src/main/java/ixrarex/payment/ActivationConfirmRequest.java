package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The path and the SerializedName keys are the JSON wire contract, so renaming any of them changes
 * what the server receives.
 */
@RequestPath("json/ActivationConfirm")
public class ActivationConfirmRequest extends JsonRequest {
	
	@SerializedName("PushToken")
	@FieldSerialization
	private String pushToken;
	
	@SerializedName("Code")
	@FieldSerialization
	private String confirmCode;
	
	@SerializedName("OpPwd")
	@FieldSerialization
	private String operatorPassword;
	@SerializedName("ManagerCode")
	@FieldSerialization
	private String managerCode;
	
	/**
	 * The session token goes to the JsonRequest base class; the other four fields are sent as
	 * given.
	 */
	public ActivationConfirmRequest(RequestContext context, String sessionToken, String pushToken, String confirmCode, String operatorPassword, String managerCode) {
		super(context, sessionToken);
		this.pushToken = pushToken;
		this.confirmCode = confirmCode;
		this.operatorPassword = operatorPassword;
		this.managerCode = managerCode;
	}
}
