/*
 * Builds two extension schemas at class init. The full one is created by reflection and is null
 * when the class is absent or cannot be constructed; the lite one is always created.
 */
package ixrarex.payment;

public final class SchemaHolder2 {

  public static final ExtensionSchema2<?> fullSchema = loadFullSchema();
  public static final ExtensionSchema2<?> fallbackSchema = new LiteExtensionSchema();

  private static ExtensionSchema2<?> loadFullSchema() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      return (ExtensionSchema2<?>) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
