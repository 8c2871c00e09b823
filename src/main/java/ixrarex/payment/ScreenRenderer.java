/*
 * Binds a bonus screen, cast to ConfigurableInstruction, as the fragment's information panel;
 * other screen types throw ClassCastException.
 */
package ixrarex.payment;

public class ScreenRenderer implements BonusRenderer {
    @Override
    public void render(AnimationFragment fragment, BonusScreenModel screen) {
        DialogUtils.bindInformationPanel(
                fragment,
                (ConfigurableInstruction) screen
        );
    }
}
