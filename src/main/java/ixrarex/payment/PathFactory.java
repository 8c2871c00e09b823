/*
 * Builds an android Path from the left, top, right and bottom bounds.
 */
package ixrarex.payment;

import android.graphics.Path;

public abstract class PathFactory {
   public abstract Path create(float left, float top, float right, float bottom);
}
