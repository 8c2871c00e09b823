/*
 * Passes contact-card operations to the cryptoService on the SdkServiceConnector singleton, for
 * smart-card slots and memory cards. Slot methods take a slot number and call detect, init,
 * power-off or an APDU exchange. Memory-card methods first unpack the card number and type from
 * MemCardInfo and the output buffer and length from MemCardOut. The password method also takes the
 * mode and the old and new passwords from MemCardPwd. A RemoteException is printed and replaced by
 * a fallback: -1 for most int methods, but 1 for detect, detect-out and init.
 */
package com.melmerio.trans.api;

import ixrarex.payment.CardData3;
import ixrarex.payment.SdkServiceConnector;

import android.os.RemoteException;

import com.melmerio.trans.api.struct.ApduResp;
import com.melmerio.trans.api.struct.ApduSend;
import com.melmerio.trans.api.struct.MemCardInfo;
import com.melmerio.trans.api.struct.MemCardOut;
import com.melmerio.trans.api.struct.MemCardPwd;

public class IcApi {
    public final static String TAG = "ICAPI";

    //////////////////// 卡类型常量
    /**
     * 各种AT24C16
     */
    public final static int AT24C02 = 0x01;
    /**
     * Card type codes run from 0x01 for AT24C02 to 0x06 for AT88C1608. The CPU and SLE card codes
     * continue at 0x07 to 0x09, so each type has a distinct value.
     */
    public final static int AT24C08 = 0x02;
    public final static int AT24C16 = 0x03;
    public final static int AT88SC102 = 0x04;
    public final static int AT88SC1604 = 0x05;
    public final static int AT88C1608 = 0x06;

    /**
     * ISO7816
     */
    public final static int CPUCARD = 0x07;
    /**
     * SLE44X2
     */
    public final static int SLE44X2 = 0x08;
    /**
     * SLE44X8
     */
    public final static int SLE44X8 = 0x09;

    public static int IcCardSetAutoResp(int iccSlot, int resp){
        try {
            return SdkServiceConnector.getInstance().cryptoService.setAutoResp(iccSlot,resp);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return  -1;
    }

    /**
     * 检测卡是否被拔出
     */
    public static int IccDetectOut_Api(int iccSlot){
        try {
            return  SdkServiceConnector.getInstance().cryptoService.detectOut(iccSlot);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback is 1 here, not the -1 used by most methods in this class, so a caller
        // comparing with -1 will not see a failed remote call.
        return 1;
    }

    public static int IccDetect_Api(int cardslot){
        try {
            return  SdkServiceConnector.getInstance().cryptoService.detect(cardslot);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Uses the same fallback of 1 as IccDetectOut_Api.
        return 1;
    }

    public static int IccGetCardType_Api(){
        try {
            return  SdkServiceConnector.getInstance().cryptoService.getCardType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 初始化指定卡槽
     * @param iccSlot 卡槽
     * @param iccMode 卡模式
     * @param iccVccTime Vcc上电到复位时间(复位延时)
     * @param iccRstTime  复位到接收ATR时间(ATR 等待时间)
     */
    public static int IccInit_Api(int iccSlot, int iccMode, byte[] iccVccTime, byte[] iccRstTime){
        try {
            // The two time arrays are passed unchanged with the slot and mode. A failed call
            // yields 1, matching the detect methods.
            return  SdkServiceConnector.getInstance().cryptoService.init(iccSlot,iccMode,iccVccTime,iccRstTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     *
     * @param iccSlot 卡槽
     * @param sendApdu 发送数据
     * @param respApdu 返回数据
     */
    public static void IccIsoCommand_Api(int iccSlot, ApduSend sendApdu, ApduResp respApdu){
         // cd is built outside the try so the response fields below can be read from it whether or
         // not isoCommand throws.
         CardData3 cd= new CardData3();
         try {
             cd.header=sendApdu.Command;
             cd.headerLength=sendApdu.Lc;
             cd.payload=sendApdu.DataIn;
             cd.payloadLength=sendApdu.Le;
             cd.status=sendApdu.EnableCancel;
             // The reply is taken from cd rather than from a return value. respApdu must therefore
             // be non-null, and it is overwritten on both the success and the RemoteException
             // paths.
             SdkServiceConnector.getInstance().cryptoService.isoCommand(iccSlot,cd);
         }catch (RemoteException e){
             e.printStackTrace();
             // If the call throws, the reply is that of an empty CardData3.
             cd = new CardData3();
         }
         // The reply is read back from the cd object after isoCommand returns. flags goes to
         // readCardDataOk, code to lenOut, extra to dataOut, stateA to sWA and stateB to sWB.
         respApdu.readCardDataOk=cd.flags;
         respApdu.lenOut=cd.code;
         respApdu.dataOut=cd.extra;
         respApdu.sWA=cd.stateA;
         respApdu.sWB=cd.stateB;
    }

    public static void IccPowerOff_Api(int iccSlot){
        // No result is returned, so a failed remote call is only printed.
        try {
             SdkServiceConnector.getInstance().cryptoService.powerOff(iccSlot);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    //////////以下是存储卡
    public static int MemIccCheck_Api(MemCardInfo mci, int iccSlot, MemCardOut mco){
        // The MemCardInfo and MemCardOut getters run before the try, so a null argument throws
        // NullPointerException to the caller rather than yielding -1.
        byte cardNo = mci.getCardNo();
        byte cardType = mci.getCardType();
        byte[] outBufHex = mco.getOutBufHex();
        int outLen = mco.getOutLen();
        try {
            return SdkServiceConnector.getInstance().cryptoService.check(cardNo,cardType,iccSlot,outBufHex,outLen);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 加密卡下电
     */
    public static int MemIccPowerOff_Api(MemCardInfo mci){
        byte cardNo = mci.getCardNo();
        byte cardType = mci.getCardType();
        try {
            // This powerOff overload takes the memory card's number and type, whereas
            // IccPowerOff_Api passes only a slot.
            return SdkServiceConnector.getInstance().cryptoService.powerOff(cardNo,cardType);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 加密卡上电
     */
    public static int MemIccPowerOn_Api(MemCardInfo mci){
        byte cardNo = mci.getCardNo();
        byte cardType = mci.getCardType();
        try {
            return SdkServiceConnector.getInstance().cryptoService.powerOn(cardNo,cardType);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    public static int MemIccPwdProc_Api(MemCardInfo mci, MemCardPwd mcp, MemCardOut mco){
        byte cardNo = mci.getCardNo();
        byte cardType = mci.getCardType();
        byte[] outBufHex = mco.getOutBufHex();
        int outLen = mco.getOutLen();
        // checkOrModify, oldPwd and newPwd all come from mcp and are sent together on every call,
        // whatever value checkOrModify holds.
        int checkOrModify = mcp.getCheckOrModify();
        byte[] oldPwd = mcp.getOldPwd();
        byte[] newPwd = mcp.getNewPwd();
        try {
            return SdkServiceConnector.getInstance().cryptoService.pwdProc(cardNo,cardType,checkOrModify,oldPwd,newPwd,outBufHex,outLen);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 读数据
     */

    public static int MemIccReadData_Api(MemCardInfo mci, int offset, int len, MemCardOut mco) {
        // result starts at -1 so that a RemoteException leaves -1 as the return value.
        int result = -1;
        try {
            // Here the getters sit inside the try, but only RemoteException is caught, so a null
            // mci or mco still throws to the caller.
            byte cardNo = mci.getCardNo();
            byte cardType = mci.getCardType();
            byte[] outBufHex = mco.getOutBufHex();
            int outLen = mco.getOutLen();
            result = SdkServiceConnector.getInstance().cryptoService.readData(cardNo, cardType, offset, len, outBufHex, outLen);
            mco.setOutBufHex(outBufHex);
            mco.setOutLen(outLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int Mem4442IccGetPwdCount_Api(MemCardOut mco) {
        // Takes no card info, only mco's buffer and length; the result is the service's reply, or
        // -1 if the remote call throws.
        byte[] outBufHex = mco.getOutBufHex();
        int outLen = mco.getOutLen();
        try {
            return SdkServiceConnector.getInstance().cryptoService.getPwdCount(outBufHex,outLen);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    public static int MemIccWriteData_Api(MemCardInfo mci, byte[] writeData, int offset, int len, MemCardOut mco) {
        byte cardNo = mci.getCardNo();
        byte cardType = mci.getCardType();
        byte[] outBufHex = mco.getOutBufHex();
        int outLen = mco.getOutLen();
        try {
            return  SdkServiceConnector.getInstance().cryptoService.writeData(cardNo,cardType,writeData,offset,len,outBufHex,outLen);
        }catch (RemoteException E){
            E.printStackTrace();
        }
        return -1;
    }
}
