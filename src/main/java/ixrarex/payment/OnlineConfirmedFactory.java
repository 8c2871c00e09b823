/*
 * Builds the confirmed-online screen for a card transaction: an AnimationPresenter as the writer,
 * and an instruction whose text and icon come from string resources and the reader type.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class OnlineConfirmedFactory implements ConfigCodec
{
	public final boolean withSignature;
	public final CardBrand method;
	public final Listener4 instructions;

	public OnlineConfirmedFactory(boolean withSignature, CardBrand method, Listener4 instructions)
	{
		this.withSignature = withSignature;
		this.method = method;
		this.instructions = instructions;
	}

	@Override
	public BonusRenderer getWriter()
	{
		// A new presenter is built on each call, sharing this factory's brand and listener.
		return new AnimationPresenter(method, instructions);
	}

	@Override
	public ConfigurableInstruction read(PanelData input)
	{
		String instructions;
		String details = "";
		// With a signature the instruction text names the signature step; without one it is an
		// empty string, never null.
		boolean withSignature = this.withSignature;
		ReaderModel2 cardReaderType = input.readerType;
		String instruction = AppBase.getResourceString(R.string.card_transaction_processing_online_confirmed_instruction_title);
		if (withSignature) {
			instructions = AppBase.getResourceString(R.string.card_transaction_processing_online_confirmed_instruction_with_signature);
		} else {
			instructions = "";
		}

		// The Builder takes the title first, then the always-empty details string, then the
		// instruction text.
		ReaderStyle.Builder builder = new ReaderStyle.Builder(instruction, details, instructions);
		// The icon is chosen from the panel's reader type.
		builder.iconRes = ReaderStyle.backgroundFor(cardReaderType);
		ReaderStyle info = builder.build();

		return new ConfigurableInstruction(new SerializableRecord2(), info);
	}
}
