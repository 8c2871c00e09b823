package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The path and the SerializedName keys are the JSON wire contract, so renaming any of them changes
 * what the server receives.
 */
@RequestPath("json/ActivationConfirm")
public class ActivationConfirmRequest extends DeviceInfoRequest {
	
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
	 * The login type and login go to the DeviceInfoRequest base class; the other four fields are
	 * sent as given.
	 */
	public ActivationConfirmRequest(LoginType2 type, String login, String pushToken, String confirmCode, String operatorPassword, String managerCode) {
		super(type, login);
		this.pushToken = pushToken;
		this.confirmCode = confirmCode;
		this.operatorPassword = operatorPassword;
		this.managerCode = managerCode;
	}
}
