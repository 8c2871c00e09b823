/*
 * Rebuilds a BundleWrapper from a parcel by reading field words up to the end position given by
 * the header.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int header = ParcelUtils.readHeader(parcel);
    Bundle bundle = null;
    while (parcel.dataPosition() < header) {
      int unsignedShort = parcel.readInt();
      // The low 16 bits are the field id, so 0x00100002 selects the bundle field while any other
      // id is skipped.
      if ((unsignedShort & 0xffff) != 2) {
        ParcelUtils.skipUnknownField(parcel, unsignedShort);
      } else {
        bundle = ParcelUtils.readBundle(parcel, unsignedShort);
      }
    }
    ParcelUtils.ensureAtEnd(parcel, header);
    // The wrapper gets null if no field 2 was present.
    return new BundleWrapper(bundle);
  }

  @Override
  public final Object[] newArray(int size) {
    return new BundleWrapper[size];
  }
}
