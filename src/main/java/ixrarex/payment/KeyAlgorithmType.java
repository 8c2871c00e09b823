package ixrarex.payment;

/**
 * The server's key algorithm type; KeyAlgorithmConverter maps it onto KeyAlgorithm by declaration
 * order (MAC first, then TRIPLE_DES).
 */
public enum KeyAlgorithmType {
    MAC,
    TRIPLE_DES
}
