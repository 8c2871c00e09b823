/*
 * Pairs a message with a cached serialized form, both filled lazily under the holder's own monitor
 * with double-checked locking on volatile fields. initializeIfNeeded stores the given default with
 * empty bytes when no value is set. getBytes serializes the value once and keeps the result.
 * equals compares messages when both sides have one and bytes when neither does; otherwise it
 * first initializes the empty side from the other side's state.
 */
package ixrarex.payment;

/**
 * Holds a {@link WritableMessage} and its serialized form.
 */
public class LazyMessageHolder {

  /** The message. */
  public volatile WritableMessage value;

  /** The serialized form of the message, computed on demand. */
  public volatile ByteString cachedBytes;

  static {
    ExtensionRegistry.getEmptyRegistry();
  }

  /**
   * Initializes the message, thread-safe.
   */
  public final WritableMessage initializeIfNeeded(WritableMessage defaultInstance) {
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          try {
            if (false) {
              throw (ProtocolException2) null;
            }
            value = defaultInstance;
            // Pairing the default with EMPTY means later getBytes calls return EMPTY rather than
            // the default's serialization.
            cachedBytes = ByteString.EMPTY;
          } catch (ProtocolException2 ex) {
            value = defaultInstance;
            cachedBytes = ByteString.EMPTY;
          }
        }
      }
    }
    return value;
  }

  /**
   * Gets the serialized form, computing it once.
   */
  public final ByteString getBytes() {
    // Lock-free fast path; the volatile read sees bytes that another thread has stored.
    if (cachedBytes != null) {
      return cachedBytes;
    }
    synchronized (this) {
      if (cachedBytes != null) {
        return cachedBytes;
      }
      // A null value stores EMPTY, and later calls keep returning it even if a value is set
      // afterwards.
      cachedBytes = (value == null) ? ByteString.EMPTY : value.toByteString();
      return cachedBytes;
    }
  }

  /** Gets the serialized size. */
  public final int getSerializedSize() {
    // Uses the cached bytes' size when there are any and asks the message otherwise; nothing is
    // serialized here.
    if (cachedBytes != null) {
      return cachedBytes.size();
    }
    if (value != null) {
      return value.getSerializedSize();
    }
    return 0; // No cached bytes and no message.
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LazyMessageHolder)) {
      return false;
    }
    LazyMessageHolder other = (LazyMessageHolder) obj;
    // Both values are read once into locals, so the branches below all test the same snapshot.
    StatusSource thisMessage
        = value;
    StatusSource otherMessage
        = other.value;

    // With no message on either side, the cached or EMPTY bytes decide equality.
    if (thisMessage == null && otherMessage == null) {
      return getBytes().equals(other.getBytes());
    } else if (thisMessage != null && otherMessage != null) {
      return thisMessage.equals(otherMessage);
    } else if (thisMessage != null) {
      // Initialize otherMessage
      return thisMessage.equals(other.initializeIfNeeded(thisMessage.getState()));
    } // otherMessage != null
    // Only other has a message, so this holder takes the default from otherMessage.getState() and
    // is compared with it; equals can therefore change either holder.
    return initializeIfNeeded(otherMessage.getState()).equals(otherMessage);
  }

  @Override
  public int hashCode() {
    // A constant hash stays consistent with equals, since equal holders can hold messages or bytes
    // that would hash differently.
    return 1;
  }
}
