package ixrarex.payment;

import java.io.Serializable;

/**
 * The details part of an error response (RequestParams2.details); serializable like the response
 * that holds it.
 */
public class Details2 implements Serializable {
}
