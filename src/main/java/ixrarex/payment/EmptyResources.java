/*
 * Resources subclass whose protected constructor passes null to the parent constructor.
 */
package ixrarex.payment;

import android.content.res.Resources;

public class EmptyResources extends Resources {
  protected EmptyResources() {
    super(null);
  }
}
