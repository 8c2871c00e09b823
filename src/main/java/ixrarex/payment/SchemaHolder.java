/*
 * Holds two shared MessageSchema instances: a lite one built directly and a full one created
 * reflectively by class name, left null if that creation throws.
 */
package ixrarex.payment;

public final class SchemaHolder {

  public static final MessageSchema FULL_SCHEMA = loadSchemaForFullRuntime();

  public static final MessageSchema LITE_SCHEMA = new LiteSchema();

  /** Returns a {@link MessageSchema} that uses full runtime access. */
  private static MessageSchema loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MessageSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
