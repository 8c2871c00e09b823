package ixrarex.payment;

public class ScreenRenderer implements BonusRenderer {
    @Override
    public void render(AnimationFragment fragment, ScreenModel screen) {
        DialogUtils.bindInformationPanel(
                fragment,
                (ConfigurableInstruction) screen
        );
    }
}
