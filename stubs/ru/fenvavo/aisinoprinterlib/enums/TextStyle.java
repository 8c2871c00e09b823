// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): text style of a printed line.
package ru.fenvavo.aisinoprinterlib.enums;

public enum TextStyle {
    NORMAL,
    BOLD,
    ITALIC,
    BOLD_ITALIC
}
