package ixrarex.payment;

import java.math.BigInteger;
import java.util.Objects;

/**
 * A class representing a Json primitive value. A primitive value
 * is either a String, a Java primitive, or a Java primitive
 * wrapper type.
 *
 */
public final class JsonPrimitive extends Serialized {
  /**
   * Never null: every constructor rejects null with NullPointerException.
   */
  public final Object value;

  /**
   * Create a primitive containing a boolean value.
   *
   * @param bool the value to create the primitive with.
   */
  public JsonPrimitive(Boolean bool) {
    value = Objects.requireNonNull(bool);
  }

  /**
   * Create a primitive containing a {@link Number}.
   *
   * @param number the value to create the primitive with.
   */
  public JsonPrimitive(Number number) {
    value = Objects.requireNonNull(number);
  }

  /**
   * Create a primitive containing a String value.
   *
   * @param string the value to create the primitive with.
   */
  public JsonPrimitive(String string) {
    value = Objects.requireNonNull(string);
  }

  /**
   * Gets this element as a {@link Number}. A String value is wrapped in a
   * {@link LazyDecimalString}; otherwise the value is cast to a {@link Number}.
   *
   * @return this element as a {@link Number}.
   */
  public Number getAsNumber() {
    // A string is parsed only later, so a non-numeric string fails only when a numeric value is
    // read from the result.
    return value instanceof String ? new LazyDecimalString((String) value) : (Number) value;
  }

  /**
   * Gets this element as a String, or convert it to a String.
   *
   * @return the String value of this element.
   */
  @Override
  public String getAsString() {
    if (value instanceof Number) {
      return getAsNumber().toString();
    } else if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    } else {
      return (String) value;
    }
  }

  public boolean getAsBoolean() {
    // Non-Boolean values go through their string form: "TRUE" gives true, while "yes" or the
    // number 1 give false.
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getAsString());
  }

  /**
   * Check whether this primitive is considered integral.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    if (primitive.value instanceof Number) {
      Number number = (Number) primitive.value;
      return number instanceof BigInteger
          || number instanceof Long
          || number instanceof Integer
          || number instanceof Short
          || number instanceof Byte;
    }
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    JsonPrimitive other = (JsonPrimitive) obj;
    if (value == null) {
      return other.value == null;
    }

    // Integral values compare by their long value across widths, so Integer 5 equals Long 5.
    if (isIntegral(this) && isIntegral(other)) {
      return getAsNumber().longValue() == other.getAsNumber().longValue();
    }
    if (value instanceof Number && other.value instanceof Number) {
      double a = getAsNumber().doubleValue();
      double b = other.getAsNumber().doubleValue();
      // Two NaN values are treated as equal.
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    return value.equals(other.value);
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }
    // Integral hashes follow the long value taken as a double, in line with equals: Integer 5,
    // Long 5 and Double 5.0 hash alike.
    if (isIntegral(this)) {
      long value = Double.doubleToLongBits((double) getAsNumber().longValue());
      return (int) (value ^ (value >>> 32));
    }
    if (value instanceof Number) {
      double d = getAsNumber().doubleValue();
      long value = Double.doubleToLongBits(d == 0.0 ? 0.0 : d);
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }
}
