/*
 * Rebuilds a ParcelableAttribute from a parcel written as a run of tagged fields. validateHeader
 * returns the end position, and each loop pass reads one field header. The header's low 16 bits
 * pick the field id, and ParcelUtils uses the header to find the field's length. Ids 1 to 8 fill
 * the locals in constructor order, and any other id is skipped, so unknown fields are tolerated.
 * Fields that never appear keep their defaults: 0 for kind and ordinal, null for everything else.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
            int kind = 0;
            String role = null;
            long ordinal = 0L;
            Long year = null;
            Float month = null;
            String value = null;
            String label = null;
            Double day = null;
            int end = ParcelUtils.validateHeader(parcel);

            while (parcel.dataPosition() < end) {
                  int header = parcel.readInt();
                  // Masking with 0xffff keeps only the id bits, so the length information in the
                  // upper bits does not affect which case is chosen.
                  switch (0xffff & header) {
                        case 1:
                              kind = ParcelUtils.readInt(parcel, header);
                              continue;
                        case 2:
                              label = ParcelUtils.readString(parcel, header);
                              continue;
                        case 3:
                              ordinal = ParcelUtils.readLong(parcel, header);
                              continue;
                        case 4:
                              int size = ParcelUtils.readSize(parcel, header);
                              // For the boxed fields a zero-length payload stands for null. Any
                              // other length must match the primitive's byte width, 8 for a long,
                              // and it is checked before the value is read.
                              if (size == 0) {
                                    year = null;
                              } else {
                                    ParcelUtils.checkSize(parcel, size, 8);
                                    year = parcel.readLong();
                              }
                              continue;
                        case 5:
                              size = ParcelUtils.readSize(parcel, header);
                              if (size == 0) {
                                    month = null;
                              } else {
                                    // Same rule with a width of 4, because a float takes four
                                    // bytes.
                                    ParcelUtils.checkSize(parcel, size, 4);
                                    month = parcel.readFloat();
                              }
                              continue;
                        case 6:
                              value = ParcelUtils.readString(parcel, header);
                              continue;
                        case 7:
                              role = ParcelUtils.readString(parcel, header);
                              continue;
                        case 8:
                              size = ParcelUtils.readSize(parcel, header);
                              if (size == 0) {
                                    day = null;
                              } else {
                                    ParcelUtils.checkSize(parcel, size, 8);
                                    day = parcel.readDouble();
                              }
                              continue;
                        default:
                              ParcelUtils.skipField(parcel, header);
                              continue;
                  }
            }

            // Checks that reading stopped at the end position taken from the header.
            ParcelUtils.ensureAtEnd(parcel, end);
            return new ParcelableAttribute(kind, label, ordinal, year, month, value, role, day);
      }

      @Override
      public final Object[] newArray(int size) {
            // Required by Parcelable.Creator so typed arrays can be created; every element starts
            // as null.
            return new ParcelableAttribute[size];
      }
}
