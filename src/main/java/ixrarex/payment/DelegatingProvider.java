/*
 * Wraps another MessageProvider and forwards fetchMessages to it unchanged, and holds an unchecked
 * exception that carries a list of validation messages.
 */
package ixrarex.payment;

import android.text.TextUtils;

import java.util.List;

public class DelegatingProvider implements MessageProvider {

    public final MessageProvider delegate;

    public DelegatingProvider(MessageProvider source) {
        delegate = source;
    }

    @Override
    public List<String> fetchMessages(ProviderConfig config) {
        return delegate.fetchMessages(config);
    }

    public static final class ValidationException extends RuntimeException {
        public final List<String> messages;

        public ValidationException(String message, List<String> messages) {
            // TextUtils.join puts "\n  - " only between entries, so [a, b] joins to "a\n  - b" and
            // the first entry gets no dash.
            super(Strings.builderWithTwo(message, ": ").append(TextUtils.join("\n  - ", messages)).toString());
            this.messages = messages;
        }
    }
}
