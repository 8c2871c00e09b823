/*
 * Abstract byte destination: subclasses receive bytes from an array and report I/O failures as
 * IOException.
 */
package ixrarex.payment;

import java.io.IOException;

public abstract class ByteSink3 {
    public abstract void write(byte[] bArr, int i, int i2) throws IOException;
}
