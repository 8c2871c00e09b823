/*
 * Names the two card schemes this code tells apart: AISINO and MASTERCARD.
 */
package ixrarex.payment;

public enum   CardScheme
{
    AISINO,
    MASTERCARD;
}
