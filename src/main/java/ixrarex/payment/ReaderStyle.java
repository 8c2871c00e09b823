/*
 * Immutable set of texts, theme and icon for a card reader screen. Builder fixes the three texts;
 * theme and iconRes are assigned as fields before build copies everything. backgroundFor picks the
 * bottom background drawable for a reader model.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class ReaderStyle {

	public final String primaryText;
	public final String secondaryText;
	public final String hintText;
	public final ActionButton theme;
	public final int iconRes;
	
	private ReaderStyle(Builder builder) {
		primaryText = builder.primaryText;
		secondaryText = builder.secondaryText;
		hintText = builder.hintText;
		theme = builder.theme;
		iconRes = builder.iconRes;
	}
	
	public static int backgroundFor(ReaderModel2 readerType) {
		if (readerType == null) {
			return R.drawable.shape_reader_bottom_bg;
		} else {
			// Matches on ordinal, so reordering ReaderModel2 changes the result. Ordinals 14, 18,
			// 20, 21 and 22 give the smartpos background and 19 gives the softpos one. Any other
			// ordinal, or null, gives the default. For example, ordinal 20 breaks out of the
			// switch to the smartpos return.
			switch (readerType.ordinal()) {
				case 14:
				return R.drawable.shape_reader_bottom_bg_smartpos;
				case 18:
				case 20:
				case 21:
				case 22:
					break;
				case 19:
					return R.drawable.shape_reader_bottom_bg_softpos;	
				default:
					return R.drawable.shape_reader_bottom_bg;
			}
			return R.drawable.shape_reader_bottom_bg_smartpos;
		}
	}
	
	public static class Builder {
		
		public final String primaryText;
		public final String secondaryText;
		public final String hintText;
		/**
		 * Stays null unless it is assigned before build.
		 */
		public ActionButton theme;
		/**
		 * Stays 0 unless it is assigned before build.
		 */
		public int iconRes;
		
		public Builder(String primaryText, String secondaryText, String hintText) {
			this.primaryText = primaryText;
			this.secondaryText = secondaryText;
			this.hintText = hintText;
		}
		
		public ReaderStyle build() {
			return new ReaderStyle(this);
		}
		
	}
	
}
