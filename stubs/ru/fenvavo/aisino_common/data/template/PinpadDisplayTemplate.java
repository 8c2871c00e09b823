// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): something drawn on the PIN pad screen while it waits for a card.
package ru.fenvavo.aisino_common.data.template;

public abstract class PinpadDisplayTemplate {
    public final int offsetX;
    public final int offsetY;

    protected PinpadDisplayTemplate(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
