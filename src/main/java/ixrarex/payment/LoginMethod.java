/*
 * Ways to log in: by login, email, phone or reader.
 */
package ixrarex.payment;

public enum LoginMethod {
    LOGIN, EMAIL, PHONE, READER
}
