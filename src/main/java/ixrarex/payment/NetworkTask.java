/*
 * Network helper on AsyncTaskBase. openConnection configures an HTTP connection, readStream drains
 * its response body into a byte array, and isNetworkAvailable asks the system ConnectivityManager
 * whether an active network is connected. isRetryable always reports false.
 */
package ixrarex.payment;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class NetworkTask extends AsyncTaskBase {
    public NetworkTask(ComputeOwner config) {
        super(config);
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        // URLs whose scheme is not HTTP produce another URLConnection type and are rejected here.
        if (!(urlConnection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        } else {
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            connection.setDefaultUseCaches(false);
            // The connect timeout is 60000 ms (60 s); the read timeout is 61000 ms, one second
            // longer.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx response reaches the caller unchanged.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            return connection;
        }
    }

    public static byte[] readStream(HttpURLConnection connection) throws IOException {
        InputStream inputStream = null;

        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];

            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at the end of the stream, and the bytes gathered so far are
                // returned; an empty body gives an empty array.
                if (read <= 0) {

                    byte[] bytes = output.toByteArray();

                    return bytes;
                }

                output.write(buffer, 0, read);
            }
        } finally {
            if (inputStream != null) {
                // The stream is closed even when read throws; the connection itself is not
                // disconnected here.
                inputStream.close();
            }

        }
    }

    public final boolean isNetworkAvailable() {
        this.checkState();
        ConnectivityManager cm = (ConnectivityManager) SharedUtils.instance.getSystemService("connectivity");
        NetworkInfo activeNetwork = null;

        try {
            activeNetwork = cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // no permission: treated as no network
        }

        // A network that exists but is not yet connected still gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }
}
