/*
 * Gson-mapped holder for a reply that carries only an Id string.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class IdResponse {

    @SerializedName("Id")
    @FieldSerialization
    public String id;
}
