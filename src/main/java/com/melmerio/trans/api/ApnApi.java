/*
 * Translates between the app's ApnInfo struct and the service's ApnInfo2 field by field, and
 * forwards APN add, select, list, delete, update and default calls to the accountService of the
 * SdkServiceConnector singleton. Failures show up by return type: int methods give 1 on
 * RemoteException, boolean ones false, and object or list ones null. The two structs name some
 * fields differently (MMSProxy against mmsProxy, MVNOType against mvnoType), so a field added to
 * one must be mapped in all four copy blocks.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ApnInfo2;
import ixrarex.payment.SdkServiceConnector;

import android.content.Context;
import android.os.RemoteException;

import com.melmerio.trans.api.struct.ApnInfo;

import java.util.ArrayList;
import java.util.List;

public class ApnApi {
    private static final String TAG = "ApnApi";
    /**
     * APN关闭
     */
    @Deprecated
    public static int ApnClose() {
        // Does nothing and always returns 0.
        return 0;
    }

    /**
     * APN打开
     */
    public static int ApnOpen(Context context) {
        // The context is ignored, and 0 is returned whatever ApnOpen() does.
        ApnOpen();
        return 0;
    }

    @Deprecated
    public static String getSIMInfo() {
        // Always null, and no SIM lookup is made.
        return null;
    }

    /**
     * 设置APN属性
     */
    public static int AddApn_Api(ApnInfo apnInfo) {
        // apnId is not carried over; only the descriptive fields are sent.
        ApnInfo2 info = new ApnInfo2();
        info.name = apnInfo.name;
        info.apn = apnInfo.apn;
        info.mcc = apnInfo.mcc;
        info.mnc = apnInfo.mnc;
        info.proxy = apnInfo.proxy;
        info.port = apnInfo.port;
        info.mmsProxy = apnInfo.MMSProxy;
        info.mmsPort = apnInfo.MMSPort;
        info.userName = apnInfo.userName;
        info.server = apnInfo.server;
        info.password = apnInfo.password;
        info.mmsc = apnInfo.MMSC;
        info.authType = apnInfo.authType;
        info.protocol = apnInfo.protocol;
        info.roamingProtocol = apnInfo.roamingProtocol;
        info.type = apnInfo.type;
        info.bearer = apnInfo.bearer;
        info.mvnoType = apnInfo.MVNOType;
        info.mvnoMatchData = apnInfo.MVNOMatchData;

        try {
            return SdkServiceConnector.getInstance().accountService.addApn(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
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
            // The service result is discarded and 0 is returned even after a RemoteException, so a
            // failed open cannot be detected.
            SdkServiceConnector.getInstance().accountService.apnOpen();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static List<ApnInfo> getAllApnList() {
        try {
            List<ApnInfo2> list = SdkServiceConnector.getInstance().accountService.getAllApns();
            // A null list and an empty list both come back as null, never as an empty list, so
            // callers must null-check before iterating.
            if (null != list && list.size() > 0) {
                ArrayList<ApnInfo> data = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ApnInfo info = new ApnInfo();
                    // Unlike AddApn_Api, this copy carries the id, so listed entries can be told
                    // apart by id.
                    info.apnId = list.get(i).apnId;
                    info.name = list.get(i).name;
                    info.apn = list.get(i).apn;
                    info.mcc = list.get(i).mcc;
                    info.mnc = list.get(i).mnc;
                    info.proxy = list.get(i).proxy;
                    info.port = list.get(i).port;
                    info.MMSProxy = list.get(i).mmsProxy;
                    info.MMSPort = list.get(i).mmsPort;
                    info.userName = list.get(i).userName;
                    info.server = list.get(i).server;
                    info.password = list.get(i).password;
                    info.MMSC = list.get(i).mmsc;
                    info.authType = list.get(i).authType;
                    info.protocol = list.get(i).protocol;
                    info.roamingProtocol = list.get(i).roamingProtocol;
                    info.type = list.get(i).type;
                    info.bearer = list.get(i).bearer;
                    info.MVNOType = list.get(i).mvnoType;
                    info.MVNOMatchData = list.get(i).mvnoMatchData;

                    data.add(info);
                }
                return data;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This overload returns the service's int code, or 1 on RemoteException, while the id overload
     * below returns a boolean.
     */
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
            // A null preferred APN from the service is passed on as null, and the struct built
            // above is discarded.
            if(info == null)
                return null;
            preferapnInfo.apnId = info.apnId;
            preferapnInfo.name = info.name;
            preferapnInfo.apn = info.apn;
            preferapnInfo.mcc = info.mcc;
            preferapnInfo.mnc = info.mnc;
            preferapnInfo.proxy = info.proxy;
            preferapnInfo.port = info.port;
            preferapnInfo.MMSProxy = info.mmsProxy;
            preferapnInfo.MMSPort = info.mmsPort;
            preferapnInfo.userName = info.userName;
            preferapnInfo.server = info.server;
            preferapnInfo.password = info.password;
            preferapnInfo.MMSC = info.mmsc;
            preferapnInfo.authType = info.authType;
            preferapnInfo.protocol = info.protocol;
            preferapnInfo.roamingProtocol = info.roamingProtocol;
            preferapnInfo.type = info.type;
            preferapnInfo.bearer = info.bearer;
            preferapnInfo.MVNOType = info.mvnoType;
            preferapnInfo.MVNOMatchData = info.mvnoMatchData;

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
        // The target entry is named by apnid, because apnInfo.apnId is not copied.
        ApnInfo2 info = new ApnInfo2();
        info.name = apnInfo.name;
        info.apn = apnInfo.apn;
        info.mcc = apnInfo.mcc;
        info.mnc = apnInfo.mnc;
        info.proxy = apnInfo.proxy;
        info.port = apnInfo.port;
        info.mmsProxy = apnInfo.MMSProxy;
        info.mmsPort = apnInfo.MMSPort;
        info.userName = apnInfo.userName;
        info.server = apnInfo.server;
        info.password = apnInfo.password;
        info.mmsc = apnInfo.MMSC;
        info.authType = apnInfo.authType;
        info.protocol = apnInfo.protocol;
        info.roamingProtocol = apnInfo.roamingProtocol;
        info.type = apnInfo.type;
        info.bearer = apnInfo.bearer;
        info.mvnoType = apnInfo.MVNOType;
        info.mvnoMatchData = apnInfo.MVNOMatchData;

        try {
            return SdkServiceConnector.getInstance().accountService.updateApn(apnid, info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 1;
    }

    // getGprsAPNId

    public boolean getGprsAPNId(String apnid, String gprsapnid) {
        try {
            return SdkServiceConnector.getInstance().accountService.getApnId(apnid, gprsapnid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

}
