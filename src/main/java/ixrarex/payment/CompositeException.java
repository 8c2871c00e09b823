/*
 * Bundles several throwables into one runtime exception. Both constructors end in the iterable
 * one, which keeps the distinct entries in first-seen order and makes the first of them the cause.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Carries several exceptions that happened together. Duplicates are dropped; the first one is
 * the cause.
 */
public final class CompositeException extends RuntimeException {
    public final List<Throwable> exceptions;

    public CompositeException(Throwable... exceptions) {
        // A null array becomes a one-element list, so the iterable constructor always gets a list
        // here.
        this(exceptions == null ? Collections.<Throwable>singletonList(new NullPointerException("exceptions was null")) : java.util.Arrays.asList(exceptions));
    }

    public CompositeException(Iterable<? extends Throwable> errors) {
        // The message counts the raw entries before duplicates are dropped. The same exception
        // passed twice gives "2 exceptions occurred" but only one list entry.
        super(buildMessage(errors));
        Set<Throwable> deduped = new LinkedHashSet<>();
        if (errors != null) {
            for (Throwable ex : errors) {
                // Each null becomes a new NullPointerException, so two nulls stay two separate
                // entries.
                deduped.add(ex != null ? ex : new NullPointerException("Throwable was null!"));
            }
        } else {
            deduped.add(new NullPointerException("errors was null"));
        }
        // Only an empty, non-null iterable reaches this throw.
        if (deduped.isEmpty()) {
            throw new IllegalArgumentException("errors is empty");
        }
        this.exceptions = Collections.unmodifiableList(new ArrayList<>(deduped));
        initCause(this.exceptions.get(0));
    }

    private static String buildMessage(Iterable<? extends Throwable> errors) {
        int count = 0;
        if (errors != null) {
            for (Throwable ignored : errors) {
                count++;
            }
        }
        return count + " exceptions occurred. ";
    }

    public List<Throwable> getExceptions() {
        return exceptions;
    }

    public int size() {
        return exceptions.size();
    }
}
