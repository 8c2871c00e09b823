package ixrarex.payment;

import java.util.LinkedList;

/**
 * What a decorator asks of the days it decorates: the text spans to apply. A decorator that adds
 * anything sets isDecorated, so that the pager keeps it.
 */
public class DayViewFacade {
    public final LinkedList<DaySpan> spans = new LinkedList<>();
    public boolean isDecorated;

    /**
     * One span to set on the day's label.
     */
    public static class DaySpan {
        public final Object span;

        public DaySpan(Object span) {
            this.span = span;
        }
    }
}
