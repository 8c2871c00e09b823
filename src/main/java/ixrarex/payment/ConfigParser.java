package ixrarex.payment;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Builds the terminal configuration from JSON files: each file is read, parsed and laid over the
 * configuration built so far.
 */
public final class ConfigParser {
    public final Supplier2<Context> contextSupplier;
    public final Loader loader = new Loader();
    public final Gson gson = new Gson();

    public ConfigParser(Supplier2<Context> contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    /**
     * A file that could not be loaded stops the start: the app can't run on a guessed setup.
     */
    public void checkLoaded(Object config, String name) {
        if (config == null) {
            throw new IllegalStateException("Configuration file " + name + " is missing or malformed");
        }
    }

    /**
     * Sets each field of config that the file names to the file's value and returns config.
     */
    public TerminalConfig3 merge(TerminalConfig3 config, ExternalConfig file) {
        for (Map.Entry<String, JsonElement> entry : file.values.entrySet()) {
            Field field;
            try {
                field = TerminalConfig3.class.getField(entry.getKey());
            } catch (NoSuchFieldException e) {
                Log2.warn("Unknown configuration key %s", entry.getKey());
                continue;
            }
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            try {
                field.set(config, gson.fromJson(entry.getValue(), field.getGenericType()));
            } catch (IllegalAccessException | JsonParseException | IllegalArgumentException e) {
                throw new IllegalStateException("Bad value for configuration key " + entry.getKey(), e);
            }
        }
        return config;
    }

    public final class Loader {
        /**
         * The named file parsed as type, or null when the file is missing or is not valid JSON.
         */
        public <T> T load(AssetConfigSource source, String name, Class<T> type) {
            String text = source.read(name);
            if (text == null) {
                return null;
            }
            try {
                return gson.fromJson(text, type);
            } catch (JsonParseException e) {
                Log2.error("Config file %s is not valid JSON", name, e);
                return null;
            }
        }
    }
}
