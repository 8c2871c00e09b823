/*
 * Holds a name and a number as strings for Gson, serialized under the keys @nm and #.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Пара имени и номера.
 */
public class NameNumberPair {

    @FieldSerialization
    @SerializedName("@nm")
    private String name;

    @FieldSerialization
    @SerializedName("#")
    private String number;

    public NameNumberPair(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
