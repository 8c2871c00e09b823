package ixrarex.payment;

public class ResponseHandler7 implements PanelBinder {


    @Override
    public void bind(LayoutFragment fragment, BonusScreenModel vm) {
        // Throws ClassCastException unless vm is an InformationPanelModel.
        DialogUtils.bindInformationPanel(fragment, (InformationPanelModel) vm);
    }
}
