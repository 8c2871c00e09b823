package ixrarex.payment;

/**
 * Kind of UI element, with its display label.
 */
public enum UiElementType {
    /**
     * Labels are fixed Russian text, not looked up from resources.
     */
    BUTTON("Кнопка"),
    SCREEN("Экран");

    public final String label;

    UiElementType(String label) {
        this.label = label;
    }
}
