/*
 * Holds two Transformer2 schemas built once when the class loads.
 */
package ixrarex.payment;

public final class SchemaHolder3 {

  public static final Transformer2 fullSchema = loadSchemaForFullRuntime();

  public static final Transformer2 liteSchema = new ProcessingTransform();

  private static Transformer2 loadSchemaForFullRuntime() {
    try {
      @SuppressWarnings("unchecked")
      Class<Transformer2> clazz = (Class<Transformer2>)
          Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Any failure to find or construct the class leaves fullSchema null, so readers must handle
      // null; liteSchema is always built.
      return null;
    }
  }
}
