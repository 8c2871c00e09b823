package ixrarex.payment;

/**
 * A decorator with the facade it filled.
 */
public class DecoratorResult {
    public final DayViewDecorator decorator;
    public final DayViewFacade result;

    public DecoratorResult(DayViewDecorator decorator, DayViewFacade result) {
        this.decorator = decorator;
        this.result = result;
    }
}
