/*
 * Pairs reading a BonusScreenModel from PanelData with a matching BonusRenderer writer.
 */
package ixrarex.payment;

public interface ConfigCodec<T extends BonusScreenModel, U extends BonusRenderer<?>> {
    U getWriter();

    T read(PanelData data);
}
