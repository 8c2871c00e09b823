package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The payer part of a failed-payment report; parts that are not known stay null and are left out.
 */
public class PayerDetails {
    @FieldSerialization
    @SerializedName("Name")
    private String name;

    @FieldSerialization
    @SerializedName("LastName")
    private String lastName;

    @FieldSerialization
    @SerializedName("MiddleName")
    private String middleName;

    @FieldSerialization
    @SerializedName("Email")
    private String email;

    @FieldSerialization
    @SerializedName("Address")
    private String address;

    @FieldSerialization
    @SerializedName("Phone")
    private String phone;

    @FieldSerialization
    @SerializedName("Comment")
    private String comment;

    public PayerDetails(String name, String lastName, String middleName, String email, String address, String phone,
                        String comment) {
        this.name = name;
        this.lastName = lastName;
        this.middleName = middleName;
        this.email = email;
        this.address = address;
        this.phone = phone;
        this.comment = comment;
    }
}
