/*
 * Lists models, each paired with a libraryName string fixed at construction. The string differs
 * from the constant name, for example AISINO_VM20 gives "Aisino", so lookups by library use
 * libraryName.
 */
package ixrarex.payment;

public enum ReaderModel {
    @Deprecated
    RED("CctRed"),
    @Deprecated
    ROAM_DATA("RoamData"),
    SPIRE("Spire"),
    ROAM_PAD("RoamPad"),
    ROAM_PAD_NFC("RoamPadNfc"),
    AISINO_VM20("Aisino"),
    SOFT_POS("SoftPos"),
    WANG_POS("WangPos"),
    AISINO_A70("AisinoA70"),
    AISINO_A75("AisinoA75"),
    AISINO_A80("AisinoA80"),
    AISINO_A90("AisinoA90"),
    FAKE_READER("FakeReader"),
    ATOL("Atol"),
    SHTRIH("Shtrih"),
    AISINO_PRINTER_LIB("AisinoPrinterLib");

    public final String libraryName;

    ReaderModel(String name) {
        libraryName = name;
    }
}
