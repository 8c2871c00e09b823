package ixrarex.payment;

import java.util.HashMap;

/**
 * The host's reply when it sent no TLV data: only the response code (tag 8A) of the answer.
 */
public final class HostAnswerMap extends HashMap<String, String> {
    public final HostResponseMapper<?> mapper;

    public HostAnswerMap(HostResponseMapper<?> mapper, HostAnswer answer) {
        this.mapper = mapper;
        put("8A", answer.code);
    }
}
