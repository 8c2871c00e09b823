package com.melmerio.trans.api.struct;

/**
 * Time of day for SystemApi's GetTime_Api and SetTime_Api, next to DateUser.
 */
public class TimeUser {
    private byte hour;
    private byte min;
    private byte sec;

    public byte getHour() {
        return hour;
    }

    public byte getMin() {
        return min;
    }

    public byte getSec() {
        return sec;
    }

    public void setHour(byte hour) {
        this.hour = hour;
    }

    public void setMin(byte min) {
        this.min = min;
    }

    public void setSec(byte sec) {
        this.sec = sec;
    }
}
