// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): why a reader command failed.
package ru.fenvavo.aisino_common.errors;

public class CommandError {
    public static final int NOT_CONNECTED = 1;
    public static final int BAD_REQUEST = 2;
    public static final int NO_KEY = 4;

    public final int code;
    public final String message;

    public CommandError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "CommandError{" + code + ", " + message + "}";
    }
}
