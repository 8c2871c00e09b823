package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

public class ViewAlphaHelper {

    public ViewAlphaHelper() {
    }

    /**
     * @return Альфа view, делённая на сохранённое в теге значение альфы, если оно задано
     */
    public float getNormalizedAlpha(View view) {
        // The tag holds a Float. Example: stored 0.5 and alpha 0.25 give 0.5. With no tag, the raw
        // alpha is returned.
        Float targetAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        float alpha = view.getAlpha();
        return targetAlpha == null ? alpha : alpha / targetAlpha;
    }
}
