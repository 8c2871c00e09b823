/*
 * A subclass of h2 that declares no members of its own.
 */
package ixrarex.payment;

import T_T.ixrarex.T_T.h2;

public class DefaultScreen extends h2 {
}
