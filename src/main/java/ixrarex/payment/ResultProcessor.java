/*
 * Converts panel data into a typed screen model and supplies matching screen metadata.
 */
package ixrarex.payment;

public interface ResultProcessor<T extends ScreenModel, U extends ScreenMetadata<?>> {
	T convert(PanelData source);

	U getMetadata();
}
