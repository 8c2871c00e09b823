// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): whether a correction is made by the seller or by order (fiscal tag 1173).
package ru.fenvavo.aisinoprinterlib.dto.data;

public enum CorrectionType {
    INDEPENDENTLY,
    PRESCRIBED
}
