/*
 * Holds the routes that failed, kept in insertion order and without duplicates under ProxyRoute
 * equality.
 */
package ixrarex.payment;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FailedRouteSet {
  public final Set<ProxyRoute> failedRoutes = new LinkedHashSet<>();
}
