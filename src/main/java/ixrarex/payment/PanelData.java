package ixrarex.payment;

import java.util.List;

/**
 * What a reader instruction screen is built from: the chosen reader type and, on the list
 * screens, the readers found.
 */
public class PanelData {
    public ReaderModel2 readerType;
    public List readers;
}
