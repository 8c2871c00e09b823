/*
 * Keeps only an open flag for a Bluetooth interface and returns fixed codes: BthOpen_Api sets the
 * flag, BthClose_Api clears it, and BthCheck_Api reports it as 1 or 0. No method here sends,
 * receives or stores data.
 */
package com.melmerio.trans.api;

import com.melmerio.trans.api.struct.BthConfig;
import com.melmerio.trans.api.struct.BthConnectInf;

public class BthApi {
    private static int OpenFlag = 0;
    public static int BthClose_Api(){
        OpenFlag = 0;
        return 0;
    }

    //蓝牙重置
    public static int BthClrBuffer_Api(){
        return 0;
    }

    //蓝牙关闭服务
    public static int BthDisconnect_Api(){
        // Leaves OpenFlag as it is, so BthCheck_Api still returns 1 afterwards if the interface
        // was open.
        BthClrBuffer_Api();
        return 0;
    }

    /**=============  ※※※※注意※※※※  =============
     * 蓝牙设置和获取相关函数未完全实现, 使用时 需要注意
     * ================================================
     * BthGetConfig_Api
     * BthSetConfig_Api
     */

    public static int BthCheck_Api(BthConnectInf bthconinf)
    {
        if(OpenFlag == 0){
            return 0;
        }
        return 1;
    }

    public static int BthGetConfig_Api(BthConfig BthCfg){
        return 0;
    }

    public static int BthOpen_Api(){
        if(OpenFlag == 1){
            return 0;
        }
        OpenFlag = 1;
        return 0;
    }

    //蓝牙接收数据
    public static int BthRecvData_Api(byte[] psRecvData, int nDataLen, int nTimeOutMs){
        if(psRecvData != null && nDataLen>psRecvData.length){

        }
        return 0;
    }

    /**
     * A zero length returns 0 and any other length -1, whatever the array holds.
     */
    public static int BthSendData_Api(byte [] psSendData, int nSendLen){
        if(nSendLen == 0)
            return 0;
        else
            return -1;
    }

    public static int BthSetConfig_Api(BthConfig BthCfg){
        if(BthCfg == null){
            return 0xee;
        }
        return 0;
    }
}
