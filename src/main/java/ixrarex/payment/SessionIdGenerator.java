package ixrarex.payment;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Hands out the ids of the web socket sessions: random, and unique among the ids in use (a
 * request's id is dropped from ids when it finishes).
 */
public class SessionIdGenerator {
    public final Random random = new Random();
    public final Set<Integer> ids = new HashSet<>();
}
