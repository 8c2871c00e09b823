package ixrarex.payment;

import java.util.Map;

/**
 * A multipart/form-data body (MultipartUploader's media type) and its parts.
 */
public final class MultipartPayload {

    /**
     * One part of the body: its headers (Content-Disposition names the form field) and its bytes.
     */
    public static final class Section {
        public final Map<String, String> headers;
        public final byte[] body;

        public Section(Map<String, String> headers, byte[] body) {
            this.headers = headers;
            this.body = body;
        }
    }

    private MultipartPayload() {
    }
}
