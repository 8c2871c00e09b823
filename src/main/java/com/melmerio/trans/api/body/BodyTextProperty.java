/*
 * Holds the drawing attributes for one on-screen element: its grid position, control type, size,
 * text and default value, styles and colour, input length limits, a flag for a random numeric
 * keypad, drop-down entries and one attached object. It is a plain mutable holder. Every getter
 * returns the field exactly as stored, and every setter replaces it without checks, so meanings
 * and ranges are left to the code that fills and reads it. The field str starts as an empty
 * string, while defaultVal, obj and list start as null until set.
 */
package com.melmerio.trans.api.body;

import ixrarex.payment.EmptyHolder5;

import java.util.ArrayList;

/**
 * 元素绘制信息
 *
 */
public class BodyTextProperty {
    //输入框的样式,如密码框，日期选择。。。
    private int isCheck;
    //第几行
    private int row;
    //第几列
    private int col;
    //绘制控件的类型
    private int atr;
    //文字内容
    private String str = "";
    //默认值
    private String defaultVal;
    //提示信息
    private int style;

    // 字体行高是否适应元素高度
    private boolean linesFlag;
    // 字体的样式
    private int textStyle;
    /**
     * Starts at 0, the same value an unset int field would hold.
     */
    private int color = 0;
    //控件高
    private int height;
    //控件宽
    private int width;
    //对象
    private Object obj;

    // 随机弹出数字键盘的标记
    private int random;

    // 部分界面组件自绘下拉列表框的选项数据(注意:下拉列表框的选项索引从0开始)
    private ArrayList<EmptyHolder5> list;

    //限制输入的文字长度
    private int maxlen;
    /**
     * Lower input length bound paired with maxlen; nothing in this class keeps minlen at or below
     * maxlen, so whoever sets them must keep them consistent.
     */
    private int minlen;

    //方向
    private int orientation;

    public int getAtr() {
        return atr;
    }

    public int getCol() {
        return col;
    }

    public int getColor() {
        return color;
    }

    /**
     * Returns null until setDefaultVal has been called.
     */
    public String getDefaultVal() {
        return defaultVal;
    }

    public int getHeight() {
        return height;
    }

    public int getIsCheck() {
        return isCheck;
    }

    /**
     * Returns the stored list itself, not a copy, so the caller's changes show up here; null until
     * setList is called.
     */
    public ArrayList<EmptyHolder5> getList() {
        return list;
    }

    public int getMaxlen() {
        return maxlen;
    }

    public int getMinlen() {
        return minlen;
    }

    /**
     * Returns null until setObj has been called.
     */
    public Object getObj() {
        return obj;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getRandom() {
        return random;
    }

    public int getRow() {
        return row;
    }

    /**
     * Returns "" for a new object, but null if setStr(null) was called.
     */
    public String getStr() {
        return str;
    }

    public int getStyle() {
        return style;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public int getWidth() {
        return width;
    }

    public boolean isLinesFlag() {
        return linesFlag;
    }

    public void setAtr(int atr) {
        this.atr = atr;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDefaultVal(String defaultVal) {
        this.defaultVal = defaultVal;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setLinesFlag(boolean linesFlag) {
        this.linesFlag = linesFlag;
    }

    /**
     * Keeps the caller's reference, so later changes to that list are visible through getList.
     */
    public void setList(ArrayList<EmptyHolder5> list) {
        this.list = list;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }

    public void setMinlen(int minlen) {
        this.minlen = minlen;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
