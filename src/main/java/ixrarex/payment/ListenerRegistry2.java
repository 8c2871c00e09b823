/*
 * Holds a mutable set of activity result listeners; duplicates are ignored.
 */
package ixrarex.payment;

import java.util.HashSet;

public class ListenerRegistry2 {

    public HashSet<ActivityResultListener> listeners = new HashSet<>();

    public ListenerRegistry2() {
    }
}
