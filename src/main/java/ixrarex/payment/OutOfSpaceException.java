package ixrarex.payment;

import java.io.IOException;

/**
 * A writer over a fixed array ran out of room.
 */
public class OutOfSpaceException extends IOException {

    public OutOfSpaceException(int position, int limit) {
        super("Writer was writing to a flat byte array and ran out of space (pos " + position + " limit " + limit + ").");
    }
}
