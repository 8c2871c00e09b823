package com.melmerio.trans.api;

import ixrarex.payment.ApnInfo2;
import ixrarex.payment.SdkServiceConnector;

import android.content.Context;
import android.os.RemoteException;

import com.melmerio.trans.api.struct.ApnInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Static wrappers over the remote account service for APN settings. Failure values differ: 1 for
 * int results, false for booleans and null for lookups. ApnOpen always reports 0.
 */
public class ApnApi {
    private static final String TAG = "ApnApi";
    /**
     * APN关闭
     */
    @Deprecated
    public static int ApnClose() {
        // Does nothing and always reports success.
        return 0;
    }

    /**
     * APN打开
     */
    public static int ApnOpen(Context context) {
        // The context is not used.
        ApnOpen();
        return 0;
    }

    @Deprecated
    public static String getSIMInfo() {
        return null;
    }

    /**
     * 设置APN属性
     */
    public static int AddApn_Api(ApnInfo apnInfo) {
        // Fields are copied one by one into the service type; apnId is not sent.
        ApnInfo2 info = new ApnInfo2();
        info.b = apnInfo.name;
        info.c = apnInfo.apn;
        info.d = apnInfo.mcc;
        info.e = apnInfo.mnc;
        info.f = apnInfo.proxy;
        info.g = apnInfo.port;
        info.h = apnInfo.MMSProxy;
        info.i = apnInfo.MMSPort;
        info.j = apnInfo.userName;
        info.k = apnInfo.server;
        info.l = apnInfo.password;
        info.m = apnInfo.MMSC;
        info.n = apnInfo.authType;
        info.o = apnInfo.protocol;
        info.p = apnInfo.roamingProtocol;
        info.q = apnInfo.type;
        info.r = apnInfo.bearer;
        info.s = apnInfo.MVNOType;
        info.t = apnInfo.MVNOMatchData;

        try {
            return SdkServiceConnector.getInstance().accountService.addApn(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 1 signals that the remote call failed.
        return 1;
    }

    public static int SelectedApn_Api(String apn) {
        try {
            return SdkServiceConnector.getInstance().accountService.selectApn(apn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }


    public static int ApnOpen() {
        try {
            // The service result is discarded and a RemoteException is swallowed, so 0 does not
            // confirm the APN opened.
            SdkServiceConnector.getInstance().accountService.apnOpen();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static List<ApnInfo> getAllApnList() {
        try {
            List<ApnInfo2> list = SdkServiceConnector.getInstance().accountService.getAllApns();
            // A null or empty service list gives null, never an empty list, so callers must check
            // for null.
            if (null != list && list.size() > 0) {
                ArrayList<ApnInfo> data = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ApnInfo info = new ApnInfo();
                    info.apnId = list.get(i).a;
                    info.name = list.get(i).b;
                    info.apn = list.get(i).c;
                    info.mcc = list.get(i).d;
                    info.mnc = list.get(i).e;
                    info.proxy = list.get(i).f;
                    info.port = list.get(i).g;
                    info.MMSProxy = list.get(i).h;
                    info.MMSPort = list.get(i).i;
                    info.userName = list.get(i).j;
                    info.server = list.get(i).k;
                    info.password = list.get(i).l;
                    info.MMSC = list.get(i).m;
                    info.authType = list.get(i).n;
                    info.protocol = list.get(i).o;
                    info.roamingProtocol = list.get(i).p;
                    info.type = list.get(i).q;
                    info.bearer = list.get(i).r;
                    info.MVNOType = list.get(i).s;
                    info.MVNOMatchData = list.get(i).t;

                    data.add(info);
                }
                return data;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int DeleteApn(String numeric, String apn) {
        try {
            return SdkServiceConnector.getInstance().accountService.deleteApn(numeric, apn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }

    public static boolean DeleteApn(int apnId) {
        try {
            return SdkServiceConnector.getInstance().accountService.deleteApnById(apnId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    // getCurApn

    public static ApnInfo getPreferApn_Api() {
        try {
            ApnInfo2 info = SdkServiceConnector.getInstance().accountService.getPreferApn();
            ApnInfo preferapnInfo = new ApnInfo();
            // No preferred APN gives null, the same as a remote failure.
            if(info == null)
                return null;
            preferapnInfo.apnId = info.a;
            preferapnInfo.name = info.b;
            preferapnInfo.apn = info.c;
            preferapnInfo.mcc = info.d;
            preferapnInfo.mnc = info.e;
            preferapnInfo.proxy = info.f;
            preferapnInfo.port = info.g;
            preferapnInfo.MMSProxy = info.h;
            preferapnInfo.MMSPort = info.i;
            preferapnInfo.userName = info.j;
            preferapnInfo.server = info.k;
            preferapnInfo.password = info.l;
            preferapnInfo.MMSC = info.m;
            preferapnInfo.authType = info.n;
            preferapnInfo.protocol = info.o;
            preferapnInfo.roamingProtocol = info.p;
            preferapnInfo.type = info.q;
            preferapnInfo.bearer = info.r;
            preferapnInfo.MVNOType = info.s;
            preferapnInfo.MVNOMatchData = info.t;

            return preferapnInfo;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    // setDefualtApn

    public static int setDefaultApn(int apnId) {
        try {
            return SdkServiceConnector.getInstance().accountService.setDefaultApn(apnId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }

    // updateGprsAPN

    public static int updateGprsAPN(String apnid, ApnInfo apnInfo) {
        ApnInfo2 info = new ApnInfo2();
        info.b = apnInfo.name;
        info.c = apnInfo.apn;
        info.d = apnInfo.mcc;
        info.e = apnInfo.mnc;
        info.f = apnInfo.proxy;
        info.g = apnInfo.port;
        info.h = apnInfo.MMSProxy;
        info.i = apnInfo.MMSPort;
        info.j = apnInfo.userName;
        info.k = apnInfo.server;
        info.l = apnInfo.password;
        info.m = apnInfo.MMSC;
        info.n = apnInfo.authType;
        info.o = apnInfo.protocol;
        info.p = apnInfo.roamingProtocol;
        info.q = apnInfo.type;
        info.r = apnInfo.bearer;
        info.s = apnInfo.MVNOType;
        info.t = apnInfo.MVNOMatchData;

        try {
            return SdkServiceConnector.getInstance().accountService.updateApn(apnid, info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 1;
    }

    // getGprsAPNId

    public boolean getGprsAPNId(String apnid, String gprsapnid) {
        // Unlike the others this is an instance method, so it needs an ApnApi object.
        try {
            return SdkServiceConnector.getInstance().accountService.getApnId(apnid, gprsapnid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

}
