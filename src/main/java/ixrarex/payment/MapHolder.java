/*
 * Stateless class whose constructor only creates a HashMap without storing it.
 */
package ixrarex.payment;

import java.util.HashMap;

public class MapHolder {
    public MapHolder() {
        new HashMap<>();
    }
}
