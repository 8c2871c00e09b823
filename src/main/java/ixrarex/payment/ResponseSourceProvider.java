package ixrarex.payment;

import java.util.List;

public class ResponseSourceProvider implements ResponseSource {
    public final ConfigParams source;

    public ResponseSourceProvider(ConfigParams source) {
        this.source = source;
    }

    /**
     * Contactless reads source.contactlessIds and contact reads source.contactIds. The first entry passing
     * both filters wins, otherwise the result is null.
     */
    @Override
    public Response fetch(Request request, boolean contactless) {
        if (source == null) return null;

        List<Response> responses = contactless ? source.contactlessIds : source.contactIds;

        return (Response) RxPlugins.toObservable(responses)
                .filter(new ContactlessFilter(contactless))
                .filter(new KeyRecordPredicate(request))
                .findFirst()
                .orElse(null);
    }
}
