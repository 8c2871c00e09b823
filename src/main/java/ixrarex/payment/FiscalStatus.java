/*
 * Gson-mapped status record read by its JSON field names. Only cycleIsOpen and lastDocNumber have
 * getters, and toString prints every field.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class FiscalStatus {
    /**
     * Boxed types let a key missing from the JSON stay null instead of 0 or false. toString then
     * prints it as "null".
     */
    @SerializedName("cycleIsOpen")
    @FieldSerialization
    private Integer cycleIsOpen;
    @SerializedName("debugMode")
    @FieldSerialization
    private Boolean debugMode;
    @SerializedName("fsNumber")
    @FieldSerialization
    private String fsNumber;
    @SerializedName("fsVersion")
    @FieldSerialization
    private String fsVersion;
    @SerializedName("lastDocDt")
    @FieldSerialization
    private String lastDocDt;
    @SerializedName("lastDocNumber")
    @FieldSerialization
    private Integer lastDocNumber;
    @SerializedName("lifeTime")
    @FieldSerialization
    private RegistrationStatus lifeTime;
    @SerializedName("phase")
    @FieldSerialization
    private Integer phase;
    @SerializedName("transport")
    @FieldSerialization
    private Transport transport;

    public Integer getCycleIsOpen() {
        return cycleIsOpen;
    }

    public Integer getLastDocNumber() {
        return lastDocNumber;
    }

    /**
     * Prints fields in declaration order, for example "cycleIsOpen: 1, debugMode: false, fsNumber:
     * null, …", using each nested object's own toString.
     */
    @Override
    public String toString() {
        return "cycleIsOpen: " + cycleIsOpen +
                ", debugMode: " + debugMode +
                ", fsNumber: " + fsNumber +
                ", fsVersion: " + fsVersion +
                ", lastDocDt: " + lastDocDt +
                ", lastDocNumber: " + lastDocNumber +
                ", lifeTime: " + lifeTime +
                ", phase: " + phase +
                ", transport: " + transport;
    }
}
