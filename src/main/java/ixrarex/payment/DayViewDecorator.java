package ixrarex.payment;

/**
 * Decorates the calendar's days: decorate fills a facade once, and the days for which
 * shouldDecorate answers true get it.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(DateEntry day);

    void decorate(DayViewFacade view);
}
