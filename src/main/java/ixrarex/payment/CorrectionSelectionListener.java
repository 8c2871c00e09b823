package ixrarex.payment;

/**
 * Told by the correction screen's spinners of each choice: the screen keeps the choices its
 * receipt button checks and sends (CorrectionFragment.correctionData).
 */
public final class CorrectionSelectionListener {
    public final CorrectionFragment fragment;

    public CorrectionSelectionListener(CorrectionFragment fragment) {
        this.fragment = fragment;
    }

    public void onSelected(ComponentHolder choices) {
        fragment.correctionData = choices;
    }
}
