/*
 * Abstract supplier of an ExtensionRegistry subtype through get(). It also holds a shared logger
 * named after ExtensionRegistry and a mutable static loader class name.
 */
package ixrarex.payment;

import java.util.logging.Logger;

public abstract class ExtensionRegistryHolder<T extends ExtensionRegistry> {

  public abstract T get();

  public static final Logger logger = Logger.getLogger(ExtensionRegistry.class.getName());

  public static String loaderClassName =
      "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader";
}
