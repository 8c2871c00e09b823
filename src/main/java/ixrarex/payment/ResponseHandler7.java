package ixrarex.payment;

public class ResponseHandler7 implements PanelBinder {


    @Override
    public void bind(LayoutFragment fragment, BonusScreenModel vm) {
        // Throws ClassCastException unless vm is a RequestTask2.
        DialogUtils.bindInformationPanel(fragment, (RequestTask2) vm);
    }
}
