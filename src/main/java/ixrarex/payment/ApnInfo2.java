package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One access point as the device service's APN calls pass it. a is the APN's id; b to t are, in
 * order, its name, APN, MCC, MNC, proxy, port, MMS proxy, MMS port, user name, server, password,
 * MMSC, authentication type, protocol, roaming protocol, type, bearer, MVNO type and MVNO match
 * data (ApnApi copies them to and from ApnInfo). The parcel holds them in that order.
 */
public class ApnInfo2 implements Parcelable {

    public static final Parcelable.Creator<ApnInfo2> CREATOR = new Parcelable.Creator<ApnInfo2>() {
        @Override
        public ApnInfo2 createFromParcel(Parcel in) {
            return new ApnInfo2(in);
        }

        @Override
        public ApnInfo2[] newArray(int size) {
            return new ApnInfo2[size];
        }
    };

    public int a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public String p;
    public String q;
    public String r;
    public String s;
    public String t;

    public ApnInfo2() {
    }

    public ApnInfo2(Parcel in) {
        readFromParcel(in);
    }

    /** Reads the fields in the order writeToParcel writes them (an AIDL inout argument coming back). */
    public void readFromParcel(Parcel in) {
        a = in.readInt();
        b = in.readString();
        c = in.readString();
        d = in.readString();
        e = in.readString();
        f = in.readString();
        g = in.readString();
        h = in.readString();
        i = in.readString();
        j = in.readString();
        k = in.readString();
        l = in.readString();
        m = in.readString();
        n = in.readString();
        o = in.readString();
        p = in.readString();
        q = in.readString();
        r = in.readString();
        s = in.readString();
        t = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeString(i);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeString(l);
        dest.writeString(m);
        dest.writeString(n);
        dest.writeString(o);
        dest.writeString(p);
        dest.writeString(q);
        dest.writeString(r);
        dest.writeString(s);
        dest.writeString(t);
    }
}
