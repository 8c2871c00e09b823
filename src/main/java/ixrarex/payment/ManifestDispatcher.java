/*
 * Routes a block of string data to one setter of a single EmvConfig, chosen by the key's ordinal;
 * Gson serializes that config under the name MANIFEST.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ManifestDispatcher {
    /**
     * The field starts with a new EmvConfig, so dispatch has a target to call setters on before
     * any deserialization.
     */
    @SerializedName("MANIFEST")
    @FieldSerialization
    private EmvConfig manifest = new EmvConfig();

    public void dispatch(ConfigFileKey configFileKey, String[] data) {
        // Dispatch depends on the order of the ConfigFileKey constants, so adding or reordering
        // constants changes which setter gets the data.
        switch (configFileKey.ordinal()) {
            case 0:
                manifest.setCapKeys(data);
                break;
            case 1:
                manifest.setCertificateRevocationList(data);
                break;
            case 2:
                manifest.setReaderData(data);
                break;
            case 4:
                manifest.setDefaultTerminalData(data);
                break;
            case 5:
                manifest.setExceptionFile(data);
                break;
            case 6:
                manifest.setReaderInit(data);
                break;
            case 7:
                manifest.setReaderProfile(data);
                break;
            case 8:
                manifest.setReferenceTags(data);
                break;
            case 9:
                manifest.setTerminalDictionary(data);
                break;
            case 10:
                manifest.setV3DataDictionary(data);
                break;
            case 11:
                manifest.setAdditionalInfo(data);
                break;
            // Ordinal 3 and any ordinal above 11 match no case, so the call changes nothing.
            default:
                break;
        }
    }
}
