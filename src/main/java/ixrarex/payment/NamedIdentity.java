package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Идентификация с заданным именем.
 */
public class NamedIdentity implements Serializable {

    /**
     * Fields default to null and have no setters. They are filled by JSON deserialization.
     */
    @FieldSerialization
    @SerializedName("Name")
    private String name = null;

    @FieldSerialization
    @SerializedName("ID")
    private String id = null;

    /**
     * Возвращает идентификатор.
     *
     * @return идентификатор
     */
    public String getId() {
        return id;
    }

    /**
     * Возвращает имя
     *
     * @return имя.
     */
    public String getName() {
        return name;
    }
}
