/*
 * Subscribes a StompClient session to a per-device topic queue. The consumed value must be a
 * StompTopic, and the destination is built from the device id and the topic name. A STOMP
 * SUBSCRIBE frame with a random id is sent over the session for the given id, and the subscription
 * is then stored in that session's transactions under the same id.
 */
package ixrarex.payment;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

public final class SubscribeConsumer implements ChainableConsumer {
   public final StompClient client;
   public final Integer id;

   public SubscribeConsumer(StompClient client, Integer id) {
      this.client = client;
      this.id = id;
   }

   @Override
   public final void accept(Object value) {
      StompClient client = this.client;
      Integer id = this.id;
      StompTopic topic = (StompTopic)value;
      Objects.requireNonNull(client);
      // For device id 42 and topic name status, this gives /queue/device.42.status; a null device
      // id becomes the text null.
      String destination = String.format("%s%s.%s", "/queue/device.", "" + DeviceInfo.getInstance().deviceId, topic.name);
      Log2.log("Subscribing to destination %s ...", destination);
      StompWebSocketClient session = client.sessionFor(id);
      StompMessageHandler handler = new StompMessageHandler(client, topic, id);
      TransactionInfo8 subscription = new TransactionInfo8(UUID.randomUUID().hashCode(), destination, handler);
      HashMap<String, String> headers = new HashMap<>();
      headers.put("id", String.valueOf(subscription.code));
      headers.put("destination", subscription.message);
      ResponseMessage frame = new ResponseMessage(StompCommand.SUBSCRIBE, headers, (String)null);
      session.session.send(frame.toString());
      session.transactions.put(subscription.code, subscription);
   }
}
