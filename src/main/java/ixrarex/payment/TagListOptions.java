package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Holds the short EMV tag table (EmvTagList) as Gson writes it.
 */
public class TagListOptions {
    @FieldSerialization
    @SerializedName(value = "dataDictionary")
    private ArrayList<EmvTag2> dataDictionary = new EmvTagList(this);
}
