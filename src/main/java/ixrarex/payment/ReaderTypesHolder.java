package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The card reader types the terminal configuration allows.
 */
public class ReaderTypesHolder {

    public List readerTypes = new ArrayList();

    public synchronized void setReaderTypes(List readerTypes) {
        this.readerTypes = readerTypes;
    }
}
