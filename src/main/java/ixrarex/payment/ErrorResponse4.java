package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Ошибка с кодом и описанием
 */
public class ErrorResponse4 {

    // Код ошибки
    @SerializedName("code")
    @JsonField
    private final int code;

    // Описание ошибки
    @SerializedName("description")
    @JsonField
    private final String description;

    /**
     * The fields are final and set only here. They are serialized under the names code and
     * description.
     */
    public ErrorResponse4(int code, String description)
    {
        this.code = code;
        this.description = description;
    }

}
