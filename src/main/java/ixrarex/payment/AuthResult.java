/*
 * Lists the three outcomes an authorisation can have: APPROVED, DECLINED or SCA_REQUIRED.
 */
package ixrarex.payment;

public enum AuthResult {
  APPROVED,
  DECLINED,
  SCA_REQUIRED,
}
