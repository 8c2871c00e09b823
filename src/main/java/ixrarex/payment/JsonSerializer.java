package ixrarex.payment;

import com.google.gson.Gson;

public class JsonSerializer {

    public final Gson gson = new GsonConfigBuilder().create();

    /**
     * Serializes the given object into a JSON representation.
     *
     * @param source the source object to serialize.
     * @return the JSON output.
     * @throws WrapperException if the serialization fails.
     */
    public String serialize(Object source) throws WrapperException {
        if (source == null) {
            throw new IllegalArgumentException(
                    "Null reference to object, which should have been serialized!");
        }
        try {
            return gson.toJson(source);
        } catch (Exception cause) {
            throw new WrapperException(cause);
        }
    }
}
