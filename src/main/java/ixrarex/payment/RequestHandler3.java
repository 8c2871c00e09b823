package ixrarex.payment;

public class RequestHandler3 implements BonusRenderer {

    @Override
    public void render(AnimationFragment origin, BonusScreenModel details) {
        // details must be an ItemScreenHolder. The image is added before the text is shown and bound.
        final ItemScreenHolder request = (ItemScreenHolder)details;
        DialogUtils.addImageToPanel(origin, request);
        origin.showInformationsTextView();
        DialogUtils.bindInformationPanel(origin, request);
    }
}
