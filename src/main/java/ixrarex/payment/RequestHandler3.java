package ixrarex.payment;

public class RequestHandler3 implements BonusRenderer {

    @Override
    public void render(AnimationFragment origin, BonusScreenModel details) {
        // details must be a BonusRequest. The image is added before the text is shown and bound.
        final BonusRequest request = (BonusRequest)details;
        CommonUtils.addImageToPanel(origin, request);
        origin.showInformationsTextView();
        CommonUtils.bindInformationPanel(origin, request);
    }
}
