/*
 * Serializable holder for eleven string-array sections of reader and EMV configuration. Each
 * section is stored in a private field under a @SerializedName key equal to the field name and
 * marked with @FieldSerialization. The class has setters and no getters, so the values are read
 * back only through reflection, as Gson does when it serializes the object. A section that is
 * never set stays null, and Gson's default settings leave null fields out of the JSON.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class EmvConfig {
    /**
     * The JSON key is fixed by the annotation, so renaming a field keeps the key, while changing
     * the annotation string changes the wire format.
     */
    @SerializedName("readerProfile")
    @FieldSerialization
    private String[] readerProfile;

    @SerializedName("readerData")
    @FieldSerialization
    private String[] readerData;

    @SerializedName("readerInit")
    @FieldSerialization
    private String[] readerInit;

    @SerializedName("v3DataDictionary")
    @FieldSerialization
    private String[] v3DataDictionary;

    @SerializedName("terminalDictionary")
    @FieldSerialization
    private String[] terminalDictionary;

    @SerializedName("referenceTags")
    @FieldSerialization
    private String[] referenceTags;

    @SerializedName("capKeys")
    @FieldSerialization
    private String[] capKeys;

    @SerializedName("certificateRevocationList")
    @FieldSerialization
    private String[] certificateRevocationList;

    @SerializedName("defaultTerminalData")
    @FieldSerialization
    private String[] defaultTerminalData;

    @SerializedName("exceptionFile")
    @FieldSerialization
    private String[] exceptionFile;

    @SerializedName("additionalInfo")
    @FieldSerialization
    private String[] additionalInfo;

    /**
     * Every setter stores the caller's array reference, so later changes to that array appear in
     * the serialized output.
     */
    public void setAdditionalInfo(String[] additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setCapKeys(String[] capKeys) {
        this.capKeys = capKeys;
    }

    public void setCertificateRevocationList(String[] certificateRevocationList) {
        this.certificateRevocationList = certificateRevocationList;
    }

    public void setDefaultTerminalData(String[] defaultTerminalData) {
        this.defaultTerminalData = defaultTerminalData;
    }

    public void setExceptionFile(String[] exceptionFile) {
        this.exceptionFile = exceptionFile;
    }

    public void setReaderData(String[] readerData) {
        this.readerData = readerData;
    }

    public void setReaderInit(String[] readerInit) {
        this.readerInit = readerInit;
    }

    public void setReaderProfile(String[] readerProfile) {
        this.readerProfile = readerProfile;
    }

    public void setReferenceTags(String[] referenceTags) {
        this.referenceTags = referenceTags;
    }

    public void setTerminalDictionary(String[] terminalDictionary) {
        this.terminalDictionary = terminalDictionary;
    }

    public void setV3DataDictionary(String[] v3DataDictionary) {
        this.v3DataDictionary = v3DataDictionary;
    }
}
