// Stand-in for the WangPOS built-in fiscal printer library (ru.fenvavo.wangposprinterlibrary): how a receipt line's discount is given.
package ru.fenvavo.wangposprinterlibrary.enums;

public enum DiscountType {
    Percent
}
