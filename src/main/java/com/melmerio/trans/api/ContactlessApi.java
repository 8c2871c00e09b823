/*
 * Forwards each contactless card operation to the matching method of receiptService on the
 * SdkServiceConnector singleton and returns that method's int result as is. Arguments, output
 * arrays included, go straight to the service with no checks here. Only RemoteException is caught;
 * it is printed and -1 is returned, while any other exception reaches the caller.
 */
package com.melmerio.trans.api;

import ixrarex.payment.SdkServiceConnector;

import android.os.RemoteException;

public class ContactlessApi {

    /**
     * A -1 returned by the service itself passes through unchanged, the same value this fallback
     * uses.
     */
    public static int M1Decrement_Api(int icBlkNum, int svalue) {
        try {
            return SdkServiceConnector.getInstance().receiptService.m1Decrement(icBlkNum, svalue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int M1Increment_Api(int icBlkNum, int svalue) {
        try {
            return SdkServiceConnector.getInstance().receiptService.m1Increment(icBlkNum, svalue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int M1Restore_Api(int icBlkNum) {
        try {
            return SdkServiceConnector.getInstance().receiptService.m1Restore(icBlkNum);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int M1Transfer_Api(int icBlkNum) {
        try {
            return SdkServiceConnector.getInstance().receiptService.m1Transfer(icBlkNum);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * pbCollisionInfo and pnSize are handed to the service as given; whatever it puts into them
     * reaches the caller through the same arrays.
     */
    public static int cardAAnticollision_Api(byte[] pbCollisionInfo, int[] pnSize) {
        try {
            return SdkServiceConnector.getInstance().receiptService.cardAAnticollision(pbCollisionInfo, pnSize);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int cardADeselect_Api() {
        try {
            return SdkServiceConnector.getInstance().receiptService.cardADeselect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int cardAPause_Api() {
        try {
            return SdkServiceConnector.getInstance().receiptService.cardAPause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * uiCID is forwarded as an int with no range check here.
     */
    public static int cardARats_Api(int uiCID, byte[] pbOut) {
        try {
            return SdkServiceConnector.getInstance().receiptService.cardARats(uiCID,pbOut);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public static int cardAReq_Api(byte[] pbOut) {
        try {
            return SdkServiceConnector.getInstance().receiptService.cardAReq(pbOut);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int cardAWakeUp_Api(byte[] pbOut) {
        try {
            return SdkServiceConnector.getInstance().receiptService.cardAWakeUp(pbOut);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * Takes no arguments and keeps no state here, so the order of openField_Api and closeField_Api
     * calls is left to the caller.
     */
    public static int closeField_Api() {
        try {
            return SdkServiceConnector.getInstance().receiptService.closeField();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int openField_Api() {
        try {
            return SdkServiceConnector.getInstance().receiptService.openField();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * No check here ties nOffset or nSize to the length of pbData; the service receives all three
     * unchanged.
     */
    public static int readSecurityMem_Api(int nOffset, byte[] pbData, int nSize) {
        try {
            return SdkServiceConnector.getInstance().receiptService.readSecurityMem(nOffset,pbData,nSize);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int writeSecurityMem_Api(int nOffset, byte[] pbData, int nSize) {
        try {
            return SdkServiceConnector.getInstance().receiptService.writeSecurityMem(nOffset,pbData,nSize);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
