/*
 * Holds a list of EMV tags that Gson serializes under the key dataDictionary.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataDictionaryHolder {
    @FieldSerialization
    @SerializedName(value = "dataDictionary")
    private ArrayList<EmvTag2> dataDictionary = new TagList(this);
}
