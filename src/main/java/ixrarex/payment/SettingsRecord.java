/*
 * Parcelable pair of a version number and an enabled flag, written as fields 2 and 3 inside one
 * object header in the ParcelUtils layout; ResultParcelCreator reads it back.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsRecord extends BaseParcelable {
	public static final Parcelable.Creator<SettingsRecord> CREATOR = new ResultParcelCreator();

	public final int version;
	public final boolean enabled;

	public SettingsRecord(int version, boolean enabled) {
		this.version = version;
		this.enabled = enabled;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// 20293 is the id of the object header
		final int size = ParcelUtils.beginHeader(dest, 20293);

		ParcelUtils.writeHeader(dest, 2, 4);
		dest.writeInt(version);
		ParcelUtils.writeHeader(dest, 3, 4);
		// enabled is stored as a 4-byte int, 1 for true and 0 for false.
		dest.writeInt(enabled ? 1 : 0);

		ParcelUtils.finishHeader(dest, size);
	}
}
