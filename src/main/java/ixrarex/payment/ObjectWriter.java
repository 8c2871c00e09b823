package ixrarex.payment;

public class ObjectWriter implements BonusRenderer {
    @Override
    public void render(AnimationFragment builder, BonusScreenModel object) {
        // Any BonusScreenModel that is not an ItemScreenHolder throws ClassCastException.
        ItemScreenHolder panel = (ItemScreenHolder) object;
        // The image is added before the panel is shown, and the panel is bound after that.
        DialogUtils.addImageToPanel(builder, panel);
        builder.showAnimationPanel();
        DialogUtils.bindInformationPanel(builder, panel);
    }
}
