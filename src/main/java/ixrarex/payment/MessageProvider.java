package ixrarex.payment;

import java.util.List;

/**
 * Supplies a list of messages for the given settings.
 */
public interface MessageProvider {
    List<String> fetchMessages(ProviderConfig config);
}
