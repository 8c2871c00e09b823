package T_T.ixrarex.T_T;

/**
 * Marks a factory of message schemas; ManifestSchemaFactory builds its lookup of message infos in
 * its constructor.
 */
public interface SchemaFactory {
}
