/*
 * Holds one card command and maps it to and from a flat byte record. The layout is Command at 0-3,
 * Lc at 4-5, DataIn at 6-305, Le at 306-307 and EnableCancel at 308, padded to 312. In the byte
 * layout Lc comes before DataIn and Le after it, which differs from the field declaration order.
 * All offsets follow the current Command and DataIn lengths, so replacing either array shifts
 * everything after it. Lc is not checked against DataIn's length.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

/**
 * 命令维护结构,支持动态长度
 *
 */
public class ApduSend {

    /**
     * 命令
     * 对于接触式卡，在双界面卡片芯片模块接口API中其值无效
     */

    public byte[] Command = new byte[4];
    /**
     * 实际发送数据长度
     */
    public  short Lc;
    /**
     * 期望返回数据
     */
    public  short Le;
    /**
     * 发送数据内容
     */
    public  byte[] DataIn = new byte[300];
    /**
     * 是否允许用户取消
     * {@code 0:} 不允许
     */

    public  byte EnableCancel;


    /**
     * 命令<br>对于接触式卡，在双界面卡片芯片模块接口API中其值无效
     */
    public byte[] getCommand(){
        return Command;
    }
    /**
     * 发送数据内容
     */
    public byte[] getDataIn(){
        return DataIn;
    }
    /**
     * 是否允许用户取消<br>
     *{@code 0:} 不允许
     */
    public byte getEnableCancel(){
        return EnableCancel;
    }

    /**
     * 实际发送数据长度
     */
    public short getLc(){
        return Lc;
    }

    /**
     * 期望返回数据
     */

    public short getLe(){
        return Le;
    }

    /**
     * 命令<br>对于接触式卡，在双界面卡片芯片模块接口API中其值无效
     */
    public void setCommand(byte[] Command){
        // An array that is not 4 bytes long shifts every later offset in size, toBean and toBytes.
        this.Command = Command;
    }
    /**
     * 发送数据内容
     */

    public void setDataIn(byte[] DataIn){
        // The new length directly sets the record size; for example a 100-byte array gives
        // 4+2+100+2+1 = 109, padded to 112.
        this.DataIn = DataIn;
    }

    /**
     * 是否允许用户取消<br>
     *{@code 0:} 不允许
     */
    public void setEnableCancel(byte EnableCancel){
        this.EnableCancel = EnableCancel;
    }

    /**
     * 实际发送数据长度
     */
    public void setLc(short Lc){
        this.Lc = Lc;
    }

    /**
     * 期望返回数据
     */
    public void setLe(short Le){
        this.Le = Le;
    }

    /**
     * Default example: 4+2+300+2+1 = 309, and 309 % 4 = 1, so the result is 309+4-1 = 312.
     */
    public int size(){
        int len = 0 + Command.length + 2 + DataIn.length + 2 + 1;
        int mold = len % 4;
        if(mold==0){
            return len;
        }else{
            return len + 4 - mold;
        }
    }

    /**
     * infos must hold at least 309 bytes with the defaults; Command and DataIn are replaced by
     * fresh copies of their current lengths.
     */
    public void toBean(byte[] infos) {
        byte[] Command_Temp = new byte[Command.length];
        System.arraycopy(infos, 0 + 0,Command_Temp, 0, Command.length);
        this.Command = Command_Temp;

        byte[] Lc_Temp = new byte[2];
        System.arraycopy(infos, 0 + 0 + Command.length,Lc_Temp, 0, 2);
        this.Lc = ByteUtils2.bytesToShort(Lc_Temp);

        byte[] DataIn_Temp = new byte[DataIn.length];
        System.arraycopy(infos, 0 + 0 + Command.length + 2,DataIn_Temp, 0, DataIn.length);
        this.DataIn = DataIn_Temp;

        byte[] Le_Temp = new byte[2];
        // Le is read from after DataIn, at offset 306 by default.
        System.arraycopy(infos, 0 + 0 + Command.length + 2 + DataIn.length,Le_Temp, 0, 2);
        this.Le = ByteUtils2.bytesToShort(Le_Temp);

        byte[] EnableCancel_Temp = new byte[1];
        System.arraycopy(infos, 0 + 0 + Command.length + 2 + DataIn.length + 2,EnableCancel_Temp, 0, 1);
        this.EnableCancel = EnableCancel_Temp[0];
    }

    public byte[] toBytes() {
        byte[] infos = new byte[size()];
        byte[] Command_Temp = new byte[Command.length];
        System.arraycopy(Command, 0, infos, 0, Command.length);
        byte[] Lc_Temp = ByteUtils2.shortToBytes(Lc);
        System.arraycopy(Lc_Temp, 0, infos, 0 + Command.length, Lc_Temp.length);
        byte[] DataIn_Temp = new byte[DataIn.length];
        System.arraycopy(DataIn, 0, infos, 0 + Command.length + 2, DataIn.length);
        byte[] Le_Temp = ByteUtils2.shortToBytes(Le);
        System.arraycopy(Le_Temp, 0, infos, 0 + Command.length + 2 + DataIn.length, Le_Temp.length);
        byte[] EnableCancel_Temp = new byte[]{EnableCancel};
        System.arraycopy(EnableCancel_Temp, 0, infos, 0 + Command.length + 2 + DataIn.length + 2, EnableCancel_Temp.length);
        // With the defaults this leaves 3 zero bytes at offsets 309-311.
        int len = 0 + Command.length + 2 + DataIn.length + 2 + 1;
        int mold = len % 4;
        if(mold != 0){
            byte[] other = new byte[4-mold];
            System.arraycopy(other, 0, infos, len, other.length);
        }
        return infos;
    }
}
