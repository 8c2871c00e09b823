/*
 * Bundles a HashSet of used integer ids with one Random generator.
 */
package ixrarex.payment;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class IdPool {
  public final Set<Integer> usedIds = new HashSet<>();
  public final Random random = new Random();
}
