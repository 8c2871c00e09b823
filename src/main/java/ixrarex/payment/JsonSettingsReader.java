/*
 * Builds one Gson in the constructor from default settings plus the configureBuilder hook, then
 * uses it to parse named assets into objects of the requested type.
 */
package ixrarex.payment;

import com.google.gson.Gson;

public class JsonSettingsReader {

    public final Gson gson;

    public JsonSettingsReader() {
        JsonBuilder builder = new JsonBuilder();
        builder.applyDefaults();
        configureBuilder(builder);
        gson = builder.create();
    }

    public <T> T readObject(AssetReader assets, String name, Class<T> type) {
        String content = assets.readAsset(name);
        // Null or empty asset content returns null without calling Gson.
        return (content == null || content.isEmpty() ? null : gson.fromJson(content, type));
    }

    public void configureBuilder(JsonBuilder builder) {
        // The base implementation always throws.
        throw null;
    }
}
