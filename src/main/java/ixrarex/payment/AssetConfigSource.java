/*
 * Loads a named asset as UTF-8 text through the Context that the supplier gives on each read, and
 * returns null with a logged warning when opening or reading fails.
 */
package ixrarex.payment;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads configuration files from the app's assets.
 */
public final class AssetConfigSource {
    public final Supplier2<Context> contextSupplier;

    public AssetConfigSource(Supplier2<Context> contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    /**
     * The file's text, or null when the assets hold no such file.
     */
    public String read(String name) {
        // The supplier is asked for a Context on every call, so no Context is held here, and
        // try-with-resources closes the stream on both success and failure.
        try (InputStream in = contextSupplier.get().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding runs once after all bytes are collected, so a multi-byte UTF-8 character
            // split across two 4096-byte reads stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log2.warn("Config file %s can't be read", name, e);
            return null;
        }
    }
}
