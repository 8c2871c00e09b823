package ixrarex.payment;

import com.google.gson.internal.bind.JsonTreeWriter;

/**
 * A writer that builds the written value as a tree instead of text.
 */
public final class JsonTreeBuilder extends JsonOutputWriter {

    public JsonTreeBuilder() {
        super(new JsonTreeWriter());
    }

    /** The value written so far. */
    public Serialized get() {
        return JsonBuilder.toSerialized(((JsonTreeWriter) writer).get());
    }
}
