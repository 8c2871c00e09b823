// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): why a reader command failed.
package ru.fenvavo.aisino_common.errors;

public class CommandError {
    public final String message;

    public CommandError(String message) {
        this.message = message;
    }
}
