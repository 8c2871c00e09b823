package ixrarex.payment;

/**
 * Length limits of the manager code, both inclusive; a shorter code is padded with leading zeros
 * up to maxLength.
 */
public class CodeFieldController {
    public int minLength;
    public int maxLength;
}
