package ixrarex.payment;

/**
 * A code entered by the user, as LengthValidator2 checks it.
 */
public class CodeHolder {
    public final String code;

    public CodeHolder(String code) {
        this.code = code;
    }
}
