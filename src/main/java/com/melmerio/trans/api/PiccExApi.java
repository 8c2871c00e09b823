package com.melmerio.trans.api;

import com.melmerio.trans.api.jni.JFun;
import com.melmerio.trans.api.struct.ApduResp;
import com.melmerio.trans.api.struct.ApduSend;

/**
 * Contactless card commands through the external reader, the Ex counterpart of PiccApi.
 */
public class PiccExApi {

    /**
     * Sends the command in its packed form and unpacks the reply into resp; resp keeps its
     * fields when the native call fails.
     */
    public static int PiccIsoCommandEx_Api(ApduSend send, ApduResp resp) {
        byte[] reply = new byte[resp.size()];
        int ret = JFun.PiccIsoCommandEx_jni(send.toBytes(), reply);
        if (ret == 0) {
            resp.toBean(reply);
        }
        return ret;
    }
}
