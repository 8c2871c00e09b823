package ixrarex.payment;

/**
 * Binds a screen's model to the views of the LayoutFragment that shows it, once the view exists.
 *
 * @param <T> the screen model it binds
 */
public interface ScreenMetadata<T> {
    void bind(LayoutFragment fragment, T model);
}
