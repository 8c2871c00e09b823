package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One access point as the device service's APN calls pass it: the APN's id, then its name, APN,
 * MCC, MNC, proxy, port, MMS proxy, MMS port, user name, server, password, MMSC, authentication
 * type, protocol, roaming protocol, type, bearer, MVNO type and MVNO match data (ApnApi copies them
 * to and from ApnInfo). The parcel holds them in that order.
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

    public int apnId;
    public String name;
    public String apn;
    public String mcc;
    public String mnc;
    public String proxy;
    public String port;
    public String mmsProxy;
    public String mmsPort;
    public String userName;
    public String server;
    public String password;
    public String mmsc;
    public String authType;
    public String protocol;
    public String roamingProtocol;
    public String type;
    public String bearer;
    public String mvnoType;
    public String mvnoMatchData;

    public ApnInfo2() {
    }

    public ApnInfo2(Parcel in) {
        readFromParcel(in);
    }

    /** Reads the fields in the order writeToParcel writes them (an AIDL inout argument coming back). */
    public void readFromParcel(Parcel in) {
        apnId = in.readInt();
        name = in.readString();
        apn = in.readString();
        mcc = in.readString();
        mnc = in.readString();
        proxy = in.readString();
        port = in.readString();
        mmsProxy = in.readString();
        mmsPort = in.readString();
        userName = in.readString();
        server = in.readString();
        password = in.readString();
        mmsc = in.readString();
        authType = in.readString();
        protocol = in.readString();
        roamingProtocol = in.readString();
        type = in.readString();
        bearer = in.readString();
        mvnoType = in.readString();
        mvnoMatchData = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(apnId);
        dest.writeString(name);
        dest.writeString(apn);
        dest.writeString(mcc);
        dest.writeString(mnc);
        dest.writeString(proxy);
        dest.writeString(port);
        dest.writeString(mmsProxy);
        dest.writeString(mmsPort);
        dest.writeString(userName);
        dest.writeString(server);
        dest.writeString(password);
        dest.writeString(mmsc);
        dest.writeString(authType);
        dest.writeString(protocol);
        dest.writeString(roamingProtocol);
        dest.writeString(type);
        dest.writeString(bearer);
        dest.writeString(mvnoType);
        dest.writeString(mvnoMatchData);
    }
}
