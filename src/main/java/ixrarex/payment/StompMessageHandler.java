package ixrarex.payment;

/**
 * What a STOMP subscription (TransactionInfo8) answers its messages with: the client whose
 * session took the subscription, the topic subscribed to, and the id of that session.
 */
public class StompMessageHandler {
    public final StompClient client;
    public final StompTopic topic;
    public final Integer sessionId;

    public StompMessageHandler(StompClient client, StompTopic topic, Integer sessionId) {
        this.client = client;
        this.topic = topic;
        this.sessionId = sessionId;
    }
}
