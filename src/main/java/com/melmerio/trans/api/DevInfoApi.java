/*
 * Reads terminal properties from the remote EMV service held by the SdkServiceConnector singleton,
 * with one static method per property, and can set the system clock through the same service. Each
 * method makes one remote call and catches only RemoteException. On that exception the string
 * getters return null, the SE time getter returns -1 and the clock update returns false. Other
 * runtime exceptions reach the caller.
 */
package com.melmerio.trans.api;

import ixrarex.payment.SdkServiceConnector;

import android.os.RemoteException;

public class DevInfoApi {
    /**
     * A null result means the remote call failed, so callers must check before using the string;
     * the same holds for every String getter below.
     */
    public static String DevInfoGetManufacture_Api() {
        String s = null;
        try {
            // getInstance() is looked up on every call, so each getter uses whatever emvService
            // the connector holds at that moment.
            s = SdkServiceConnector.getInstance().emvService.getManufacturer();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String DevInfoGetModel_Api() {
        String s = null;
        try {
            s = SdkServiceConnector.getInstance().emvService.getModel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String DevInfoGetSerialNo_Api() {
        String s = null;
        try {
            s = SdkServiceConnector.getInstance().emvService.getSerialNo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String DevInfoGetROMVerion_Api() {
        String s = null;
        try {
            s = SdkServiceConnector.getInstance().emvService.getRomVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return s;
    }

    /*版本号*/
    public static String DevInfoGetFirmwareVersion_Api() {
        String s = null;
        try {
            s = SdkServiceConnector.getInstance().emvService.getFirmwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return s;

    }

    /*硬件版本*/
    public static String DevInfoGetHardwareVersion_Api() {
        String s = null;
        try {
            s = SdkServiceConnector.getInstance().emvService.getHardwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return s;

    }

    public static String DevInfoGetAndroidOSVersion_Api() {
        String s = null;
        try {
            s = SdkServiceConnector.getInstance().emvService.getAndroidOSVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return s;
    }

    /*内核版本号*/
    public static String DevInfoGetAndroidKernelVersion_Api() {
        String s = null;
        try {
            s = SdkServiceConnector.getInstance().emvService.getKernelVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String DevInfoGetICCID_Api() {
        String s = null;
        try {
            s = SdkServiceConnector.getInstance().emvService.getICCID();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String DevInfoGetIMSI_Api() {
        String s = null;
        try {
            s = SdkServiceConnector.getInstance().emvService.getIMSI();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * The service value is returned as reported. The -1 below comes only from the RemoteException
     * path, so it cannot be told apart from a service that itself reports -1.
     */
    public static Long DevInfoGetSETime_Api() {
        try {
           return SdkServiceConnector.getInstance().emvService.getSETime();

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1l;
    }

    /**
     * date and time are forwarded unchanged, so their format is whatever the service accepts.
     * false covers both a refused update and a failed remote call.
     */
    public static Boolean DevInfoUpdateSystemTime_Api(String date, String time) {
        try {
            return SdkServiceConnector.getInstance().emvService.updateSystemTime(date, time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
