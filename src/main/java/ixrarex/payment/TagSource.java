package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Holds the full EMV data dictionary (EmvTagDictionary) as Gson writes it.
 */
public class TagSource {
    @FieldSerialization
    @SerializedName(value = "dataDictionary")
    private ArrayList<EmvTag2> dataDictionary = new EmvTagDictionary(this);
}
