/*
 * Parcelable carrier of one card exchange: three fixed-size byte buffers (4, 300 and 300 bytes)
 * with their length fields, plus several single-byte and short values, written and read in one
 * fixed order.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class CardData3 implements Parcelable {

    public void readFromParcel(Parcel parcel) {
        // Parcel.readByteArray fills the existing array and throws if the written array's length
        // differs, so the buffers allocated by the constructor must match the sizes used by the
        // writer.
        parcel.readByteArray(this.header);
        // Shorts travel as ints and are narrowed back here; the field order must stay identical to
        // writeToParcel, or every value after the first difference is read into the wrong field.
        this.headerLength = (short) parcel.readInt();
        parcel.readByteArray(this.payload);
        this.payloadLength = (short) parcel.readInt();
        this.status = parcel.readByte();
        this.flags = parcel.readByte();
        this.code = (short) parcel.readInt();
        parcel.readByteArray(this.extra);
        this.stateA = parcel.readByte();
        this.stateB = parcel.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(this.header);
        parcel.writeInt(this.headerLength);
        parcel.writeByteArray(this.payload);
        parcel.writeInt(this.payloadLength);
        parcel.writeByte(this.status);
        parcel.writeByte(this.flags);
        // this.flags is the field, not the flags parameter, which this method does not use.
        parcel.writeInt(this.code);
        parcel.writeByteArray(this.extra);
        parcel.writeByte(this.stateA);
        parcel.writeByte(this.stateB);
    }

    public static final Creator<CardData3> CREATOR = new Creator<CardData3>() {
        public CardData3 createFromParcel(Parcel source) {
            // The new instance allocates its buffers in the constructor before readFromParcel
            // copies into them.
            CardData3 cardInfo = new CardData3();
            cardInfo.readFromParcel(source);
            return cardInfo;
        }

        public CardData3[] newArray(int size) {
            return new CardData3[size];
        }
    };

    public CardData3() {
        this.header = new byte[4];
        this.payload = new byte[300];
        this.extra = new byte[300];
    }

    public byte[] header;
    public short headerLength;
    public byte[] payload;
    public short payloadLength;
    public byte status;
    public byte flags;
    public short code;
    public byte[] extra;
    public byte stateA;
    public byte stateB;
}
