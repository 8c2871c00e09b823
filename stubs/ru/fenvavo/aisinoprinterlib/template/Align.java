// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): horizontal alignment of a printed element.
package ru.fenvavo.aisinoprinterlib.template;

public enum Align {
    Left,
    Center,
    Right
}
