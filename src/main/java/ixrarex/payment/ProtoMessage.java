/*
 * Base for message objects whose size is computed by subclasses and cached in memoizedSize each
 * time getSerializedSize runs, with cloning and a reflective text dump.
 */
package ixrarex.payment;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public abstract class ProtoMessage {
    /**
     * A value of -1 means no size has been computed yet; volatile so other threads see the stored
     * size.
     */
    public volatile int memoizedSize = -1;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneMessage();
    }

    /**
     * Object.clone makes a shallow field copy and throws CloneNotSupportedException unless the
     * runtime class implements Cloneable.
     */
    public ProtoMessage cloneMessage() throws CloneNotSupportedException {
        return (ProtoMessage) super.clone();
    }

    public int computeSerializedSize() {
        // No fields means zero bytes; subclasses with fields override this.
        return 0;
    }

    public final int getSerializedSize() {
        int computeSerializedSize = computeSerializedSize();
        this.memoizedSize = computeSerializedSize;
        return computeSerializedSize;
    }

    public abstract ProtoMessage parseFrom(CodedInput codedInput) throws IOException;

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            ParcelUtils.printMessage(null, this, new StringBuffer(), stringBuffer);
            return stringBuffer.toString();
        } catch (IllegalAccessException e) {
            // Reflection failures while printing become a readable error string instead of an
            // exception.
            String valueOf = String.valueOf(e.getMessage());
            return valueOf.length() != 0 ? "Error printing proto: ".concat(valueOf) : new String("Error printing proto: ");
        } catch (InvocationTargetException e2) {
            String valueOf2 = String.valueOf(e2.getMessage());
            return valueOf2.length() != 0 ? "Error printing proto: ".concat(valueOf2) : new String("Error printing proto: ");
        }
    }
}
