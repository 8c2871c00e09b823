package com.melmerio.trans.api.constants;

public class Config {
    /**
     * Kinds of screen element a BodyTextProperty describes; each entry carries one of these as
     * its style.
     */
    public static final int STYLE_TEXT = 0;
    public static final int STYLE_TEXTFIELD = 1;
    public static final int STYLE_BUTTON = 2;
    public static final int STYLE_PROGRESSBAR = 3;
    public static final int STYLE_RADIOBUTTON = 4;
    public static final int STYLE_SPINNER = 5;
    public static final int STYLE_PASSWD = 6;
    public static final int STYLE_IMAGE = 7;

    /**
     * Input styles of a text field. They are the caption bits InputApi tests: 0x08 text, 0x40
     * amount, 0x80 password; digits and IP address take the remaining bits 0x01 and 0x02.
     */
    public static final int NUMBER_STYLE = 0x01;
    public static final int IP_STYLE = 0x02;
    public static final int TEXT_STYLE = 0x08;
    public static final int AMT_STYLE = 0x40;
    public static final int PASS_STYLE = 0x80;

    /**
     * Height in pixels of an input box drawn by InputApi.
     */
    public static int textBoxHeight = 60;
}
