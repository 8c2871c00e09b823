/*
 * Reads a line of user input for a terminal screen. After checking the bounds and buffer size, it
 * picks an input style from caption, draws a text box through LcdApi and waits on KeyApi. On key
 * 125 it pulls the typed text from AppContext.EventCall into buff as a length byte, the bytes and
 * a zero terminator. The loop redraws and waits again until the text passes its checks or a key
 * other than 125 ends it. The second overload passes f2 to DrawRect_Api, resets only a negative x,
 * and does not retry over-long text.
 */
package com.melmerio.trans.api;

import ixrarex.payment.AppLogger;
import ixrarex.payment.ByteArrayUtils;
import ixrarex.payment.ByteUtils2;

import com.melmerio.trans.api.constants.Config;

public class InputApi {

    public static int GetScanfEx_Api(final int caption, int min, int max, byte[] buff, final int timeout, int x, final int y,int xPos, int weight) {
        // Returns 1 without drawing when x exceeds y, min exceeds max, or buff cannot hold a
        // length byte, max bytes and the terminator. For max 6, buff needs at least 8 bytes.
        if (x > y || min > max || buff.length < max + 2) {
            return 1;
        } else {
            // These checks run in order and the later match wins: a caption carrying both the text
            // and amount bits ends with weight set to Config.AMT_STYLE.
            if (((caption & Config.TEXT_STYLE) > 0)) {
                weight = Config.TEXT_STYLE;
            }
            if (((caption & Config.PASS_STYLE) > 0)) {
                weight = Config.PASS_STYLE;
            }
            if (((caption & Config.AMT_STYLE) > 0)) {
                weight = Config.AMT_STYLE;
            }
            if (caption == 0) {
                //仅支持返回值
                return KeyApi.WaitKey_Api(timeout);
            }
            while (true){
                // An x outside 0 to 3 is reset to 0 on each pass before drawing.
                if (x > 3 || x < 0) {
                    x = 0;
                }

                //应用自定义输入
                if (weight == Config.NUMBER_STYLE) {
                    LcdApi.DrawRect_Api(x, 0, 300, Config.textBoxHeight,
                            max, min, Config.NUMBER_STYLE, 8, false);
                } else if (weight == Config.PASS_STYLE) {
                    LcdApi.DrawRect_Api(x, 0, 300, Config.textBoxHeight,
                            max, min, Config.PASS_STYLE, 8, false);
                } else if (weight == Config.TEXT_STYLE) {
                    LcdApi.DrawRect_Api(x, 0, 300, Config.textBoxHeight,
                            max, min, Config.TEXT_STYLE, 8, false);
                } else if (weight == Config.IP_STYLE) {
                    LcdApi.DrawRect_Api(x, 0, 320, Config.textBoxHeight,
                            max, min, Config.IP_STYLE, 8, false);
                } else if (weight == Config.AMT_STYLE || weight == 64) {
                    LcdApi.DrawRect_Api(x, 0, 320, Config.textBoxHeight,
                            max, min, Config.AMT_STYLE, 8, false);
                }
                int iRet = KeyApi.WaitKey_Api(timeout);
                // Only 125 goes on to read the text; any other key code is handed back to the
                // caller unchanged.
                if (iRet != 125) {
                    return iRet;
                }
                String result = AppContext.EventCall.getInputText();
                byte[] bttmp = ByteUtils2.encodeString(result);
                int ilen = result.length();
                // len is the byte count up to the first zero in the encoded text, while ilen
                // counts the String's characters, so the two can differ. len drives the copy and
                // the 0x8000 check; ilen drives the plain length check.
                int len = ByteArrayUtils.findFirstZeroIndex(bttmp);
                // Text longer than max is dropped and the loop redraws the box, which keeps buff[1
                // + len] inside the size checked above.
                if (len > max) {
                    continue;
                }
                // Example: input 1234 fills buff with 4, then the four digit bytes, then 0.
                buff[0] = (byte) len;
                ByteArrayUtils.copyBytes(buff, 1, bttmp,0, len);
                buff[1 + len] = '\0';
                if ((caption & 0x8000) > 0) {
                    // With bit 0x8000 set, len must lie in min..max, and when min is 0 only an
                    // empty entry or one of at least 4 bytes passes. For min 0 and max 6, lengths
                    // 0 and 4 to 6 return 125, while 1 to 3 loop again.
                    if ((min != 0 || len >= 4 || len == 0) && len <= max && len >= min && len <= max) {
                        return 125;
                    }
                } else {
                    if (caption == Config.IP_STYLE) {
                        String[] tmp = result.split("\\.");
                        if (tmp.length >= 4) {
                            return 125;
                        }
                    } else {
                        if (ilen >= min && ilen <= max) {
                            return 125;
                        }
                    }
                }
            }

        }
    }

    public static int GetScanfEx_Api(final int caption, int min, int max, byte[] buff, final int timeout, int x, final int y, int xPos, int weight, boolean f2) {
        if (x > y || min > max || buff.length < max + 2) {
            return 1;
        } else {
            if (((caption & Config.TEXT_STYLE) > 0)) {
                weight = Config.TEXT_STYLE;
            }
            if (((caption & Config.PASS_STYLE) > 0)) {
                weight = Config.PASS_STYLE;
            }
            if (((caption & Config.AMT_STYLE) > 0)) {
                weight = Config.AMT_STYLE;
            }
            if (caption == 0) {
                //仅支持返回值
                return KeyApi.WaitKey_Api(timeout);
            }
            while (true){
                if (x < 0) {
                    x = 0;
                }
                if (weight == Config.NUMBER_STYLE) {
                    // Apart from this log line, the box is drawn as in the first overload, except
                    // that f2 replaces the fixed false as the last DrawRect_Api argument.
                    AppLogger.log("=============DrawRect_Api==============");
                    LcdApi.DrawRect_Api(x, 0, 300, Config.textBoxHeight,
                            max, min, Config.NUMBER_STYLE, 8, f2);
                } else if (weight == Config.PASS_STYLE) {
                    LcdApi.DrawRect_Api(x, 0, 300, Config.textBoxHeight,
                            max, min, Config.PASS_STYLE, 8, f2);
                } else if (weight == Config.TEXT_STYLE) {
                    LcdApi.DrawRect_Api(x, 0, 300, Config.textBoxHeight,
                            max, min, Config.TEXT_STYLE, 8, f2);
                } else if (weight == Config.IP_STYLE) {
                    LcdApi.DrawRect_Api(x, 0, 320, Config.textBoxHeight,
                            max, min, Config.IP_STYLE, 8, f2);
                } else if (weight == Config.AMT_STYLE || weight == 64) {
                    LcdApi.DrawRect_Api(x, 0, 320, Config.textBoxHeight,
                            max, min, Config.AMT_STYLE, 8, f2);
                }
                int iRet = KeyApi.WaitKey_Api(timeout);
                if (iRet != 125) {
                    return iRet;
                }
                String result = AppContext.EventCall.getInputText();
                int ilen = result.length();
                byte[] bttmp = ByteUtils2.encodeString(result);
                int len = ByteArrayUtils.findFirstZeroIndex(bttmp);
                buff[0] = (byte) len;
                ByteArrayUtils.copyBytes(buff, 1, bttmp,0, len);
                buff[1 + len] = '\0';
                if ((caption & 0x8000) > 0) {
                    if ((min != 0 || len >= 4 || len == 0) && len <= max && len >= min && len <= max) {
                        return 125;
                    }
                } else {
                    if (caption == Config.IP_STYLE) {
                        String[] tmp = result.split("\\.");
                        if (tmp.length >= 4) {
                            return 125;
                        }
                    }else {
                        if (ilen >= min && ilen <= max) {
                            return 125;
                        }
                    }
                }
            }

        }
    }
}
