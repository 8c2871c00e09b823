package ixrarex.payment;

/**
 * A screen model that a ScreenFragment shows: besides naming its layout, it is told each time
 * the screen comes back to the front.
 */
public interface ScreenLayout extends LayoutProvider {
    void resume();
}
