/*
 * Shared volatile instance holder plus a HashSet of Listener5 entries.
 */
package ixrarex.payment;

import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {

    public static volatile ListenerRegistry instance;

    public final Set<Listener5> listeners = new HashSet<>();
}
