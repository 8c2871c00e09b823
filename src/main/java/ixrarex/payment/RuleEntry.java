package ixrarex.payment;

import java.io.Serializable;

/**
 * One entry of the kernel configuration's terminal or card priority rules; it is passed on to the
 * transaction mapper as it came from the server.
 */
public class RuleEntry implements Serializable {
}
