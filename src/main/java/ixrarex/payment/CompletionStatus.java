/*
 * Lists three outcomes: complete, decline and advice required.
 */
package ixrarex.payment;

public enum CompletionStatus {
  COMPLETE, DECLINE, ADVICE_REQUIRED;
}
