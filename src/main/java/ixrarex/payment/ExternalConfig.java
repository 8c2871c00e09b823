package ixrarex.payment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One configuration file as it was written: each member names a TerminalConfig3 field and holds
 * its value. Members the file leaves out keep the value they already have.
 */
@JsonAdapter(ExternalConfig.Adapter.class)
public final class ExternalConfig {
    public final JsonObject values;

    public ExternalConfig(JsonObject values) {
        this.values = values;
    }

    public static final class Adapter extends TypeAdapter<ExternalConfig> {
        @Override
        public void write(JsonWriter out, ExternalConfig config) throws IOException {
            new Gson().getAdapter(JsonElement.class).write(out, config.values);
        }

        @Override
        public ExternalConfig read(JsonReader in) {
            return new ExternalConfig(JsonParser.parseReader(in).getAsJsonObject());
        }
    }
}
