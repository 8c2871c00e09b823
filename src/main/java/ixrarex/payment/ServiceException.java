/*
 * Checked exception created with no message and no cause.
 */
package ixrarex.payment;

public class ServiceException extends Exception {

    public ServiceException() {
        super();
    }

}
