package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * One screen of reader instructions: the value it shows and the style (texts, icon and action
 * button) it is drawn with.
 *
 * @param <T> the value shown on the screen
 */
public class RequestTask2<T> implements BonusScreenModel, ScreenLayout {

    public final T value;
    public final ReaderStyle style;

    public RequestTask2(T value, ReaderStyle style) {
        this.value = value;
        this.style = style;
    }

    /**
     * The card flow's step layout, whose information and data panels DialogUtils' binders fill
     * (bindInformationPanel, addImageToPanel); the bonus screen's layout holds only the eleven
     * views the first commit's BonusScreenBinder binds.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_transaction_step;
    }

    /** An instruction screen runs nothing while shown (as ScreenModel's defaults). */
    @Override
    public void resume() {
    }

    /** It holds no resources of its own: its value and style stay with the step. */
    @Override
    public void release() {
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
