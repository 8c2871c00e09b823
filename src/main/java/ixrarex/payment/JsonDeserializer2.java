package ixrarex.payment;

import java.lang.reflect.Type;

/**
 * Converts a parsed element into a value of type {@code T}.
 *
 * @param <T> type of the produced value
 */
public interface JsonDeserializer2<T> {
  /**
   * Failures are reported by throwing BridgeException. typeOfT is the requested target type.
   */
  public T deserialize(Serialized element, Type typeOfT, DeserializationContext context)
      throws BridgeException;
}
