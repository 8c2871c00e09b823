/*
 * Holds a card command for application code, with its own flat byte record. The layout is Command
 * at 0-3, Lc as a 4-byte int at 4-7, DataIn at 8-519 (512 bytes by default) and Le at 520-523.
 * Unlike ApduSend there is no cancel flag and both lengths are ints, so the two records are not
 * interchangeable. Offsets and size depend on the current Command and DataIn lengths. Lc and Le
 * are stored as given and not checked against DataIn.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

/**
 * 命令维护结构(上层应用调用),支持动态长度
 *
 */
public class ApduSendUser {

    /**
     * 命令<br>
     * 对于接触式卡，在双界面卡片芯片模块接口API中其值无效<br>
     */
    private byte[] Command = new byte[4];

    /**
     * 实际发送数据长度
     */
    private int Lc;
    /**
     * 发送数据内容
     */
    private byte[] DataIn = new byte[512];
    /**
     * 期望返回数据
     */
    private int Le;

    public byte[] getCommand(){
        return Command;
    }

    public byte[] getDataIn(){
        return DataIn;
    }

    public int getLc(){
        return Lc;
    }

    public int getLe(){
        return Le;
    }

    public void setCommand(byte[] Command){
        this.Command = Command;
    }

    public void setDataIn(byte[] DataIn){
        this.DataIn = DataIn;
    }

    public void setLc(int Lc){
        this.Lc = Lc;
    }

    public void setLe(int Le){
        this.Le = Le;
    }

    public int size(){
        // Default example: 4+4+512+4 = 524, which divides by 4, so no padding is added.
        int len = 0 + Command.length + 4 + DataIn.length + 4;
        int mold = len % 4;
        if(mold==0){
            return len;
        }else{
            return len + 4 - mold;
        }
    }

    /**
     * infos must hold at least 524 bytes with the defaults; Command and DataIn are replaced by
     * fresh copies of their current lengths.
     */
    public void toBean(byte[] infos) {
        byte[] Command_Temp = new byte[Command.length];
        System.arraycopy(infos, 0 + 0,Command_Temp, 0, Command.length);
        this.Command = Command_Temp;

        byte[] Lc_Temp = new byte[4];
        System.arraycopy(infos, 0 + 0 + Command.length,Lc_Temp, 0, 4);
        this.Lc = ByteUtils2.bytesToInt(Lc_Temp);

        byte[] DataIn_Temp = new byte[DataIn.length];
        System.arraycopy(infos, 0 + 0 + Command.length + 4,DataIn_Temp, 0, DataIn.length);
        this.DataIn = DataIn_Temp;

        byte[] Le_Temp = new byte[4];
        System.arraycopy(infos, 0 + 0 + Command.length + 4 + DataIn.length,Le_Temp, 0, 4);
        this.Le = ByteUtils2.bytesToInt(Le_Temp);
    }

    public byte[] toBytes() {
        byte[] infos = new byte[size()];
        byte[] Command_Temp = new byte[Command.length];
        System.arraycopy(Command, 0, infos, 0, Command.length);
        byte[] Lc_Temp = ByteUtils2.intToBytes(Lc);
        System.arraycopy(Lc_Temp, 0, infos, 0 + Command.length, Lc_Temp.length);
        byte[] DataIn_Temp = new byte[DataIn.length];
        System.arraycopy(DataIn, 0, infos, 0 + Command.length + 4, DataIn.length);
        byte[] Le_Temp = ByteUtils2.intToBytes(Le);
        System.arraycopy(Le_Temp, 0, infos, 0 + Command.length + 4 + DataIn.length, Le_Temp.length);
        // Padding appears only if the arrays change; for example a 510-byte DataIn gives 522 and
        // adds 2 zero bytes.
        int len = 0 + Command.length + 4 + DataIn.length + 4;
        int mold = len % 4;
        if(mold != 0){
            byte[] other = new byte[4-mold];
            System.arraycopy(other, 0, infos, len, other.length);
        }
        return infos;
    }
}
