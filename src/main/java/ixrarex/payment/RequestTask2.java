package ixrarex.payment;

/**
 * One screen of reader instructions: the value it shows and the style (texts, icon and action
 * button) it is drawn with.
 *
 * @param <T> the value shown on the screen
 */
public class RequestTask2<T> implements BonusScreenModel {

    public final T value;
    public final ReaderStyle style;

    public RequestTask2(T value, ReaderStyle style) {
        this.value = value;
        this.style = style;
    }

    /**
     * Runs the screen's action button, if it has one.
     */
    public void execute() {
        if (style != null && style.theme != null && style.theme.listener != null) {
            style.theme.listener.onClick(null);
        }
    }
}
