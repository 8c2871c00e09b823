/*
 * Picks an ECC 200 Data Matrix symbol for an encoded message from a fixed table, where each row
 * gives a symbol's capacity, error codewords, data region size and region count. find walks
 * SYMBOLS in table order, skips rows that break the forced shape or the optional size bounds, and
 * returns the first row whose capacity covers the data codewords. The capacities in the table
 * never decrease, so that first match is the smallest symbol that fits. The full symbol size comes
 * from the region size plus two alignment modules per region, with the region count split into a
 * grid by the two switch methods.
 */
package ixrarex.payment;

/**
 * One Data Matrix (ECC 200) symbol arrangement: its shape, how many data codewords it holds, its
 * error correction codewords, and the size and count of its data regions.
 */
public final class SymbolSpec {
    /** The ECC 200 symbols from the smallest to the largest. */
    public static final SymbolSpec[] SYMBOLS = {
            new SymbolSpec(false, 3, 5, 8, 8, 1),
            new SymbolSpec(false, 5, 7, 10, 10, 1),
            new SymbolSpec(true, 5, 7, 16, 6, 1),
            new SymbolSpec(false, 8, 10, 12, 12, 1),
            new SymbolSpec(true, 10, 11, 14, 6, 2),
            new SymbolSpec(false, 12, 12, 14, 14, 1),
            new SymbolSpec(true, 16, 14, 24, 10, 1),
            new SymbolSpec(false, 18, 14, 16, 16, 1),
            new SymbolSpec(false, 22, 18, 18, 18, 1),
            new SymbolSpec(true, 22, 18, 16, 10, 2),
            new SymbolSpec(false, 30, 20, 20, 20, 1),
            new SymbolSpec(true, 32, 24, 16, 14, 2),
            new SymbolSpec(false, 36, 24, 22, 22, 1),
            new SymbolSpec(false, 44, 28, 24, 24, 1),
            new SymbolSpec(true, 49, 28, 22, 14, 2),
            new SymbolSpec(false, 62, 36, 14, 14, 4),
            new SymbolSpec(false, 86, 42, 16, 16, 4),
            new SymbolSpec(false, 114, 48, 18, 18, 4),
            new SymbolSpec(false, 144, 56, 20, 20, 4),
            new SymbolSpec(false, 174, 68, 22, 22, 4),
            new SymbolSpec(false, 204, 84, 24, 24, 4),
            new SymbolSpec(false, 280, 112, 14, 14, 16),
            new SymbolSpec(false, 368, 144, 16, 16, 16),
            new SymbolSpec(false, 456, 192, 18, 18, 16),
            new SymbolSpec(false, 576, 224, 20, 20, 16),
            new SymbolSpec(false, 696, 272, 22, 22, 16),
            new SymbolSpec(false, 816, 336, 24, 24, 16),
            new SymbolSpec(false, 1050, 408, 18, 18, 36),
            new SymbolSpec(false, 1304, 496, 20, 20, 36),
            new SymbolSpec(false, 1558, 620, 22, 22, 36),
    };

    /**
     * True for the rectangular rows: FORCE_SQUARE skips them, FORCE_RECTANGLE keeps only them, and
     * any other shape value keeps both kinds.
     */
    public final boolean rectangular;
    /** Data codewords the symbol holds. */
    public final int capacity;
    /**
     * Error correction codewords added to the data; find looks only at capacity and never reads
     * this.
     */
    public final int errorCodewords;
    /**
     * Size in modules of one data region, without its alignment border; for the first row this is
     * 8 by 8.
     */
    public final int matrixWidth;
    public final int matrixHeight;
    /**
     * Total count of data regions. Only 1, 2, 4, 16 and 36 map to a grid, and any other count
     * makes both grid methods throw, and so makes the size getters and find throw too.
     */
    public final int dataRegions;

    /**
     * Stores the values as given, with no checks, so a bad row in SYMBOLS only shows up when find
     * or the grid methods reach it.
     */
    public SymbolSpec(boolean rectangular, int capacity, int errorCodewords, int matrixWidth, int matrixHeight, int dataRegions) {
        this.rectangular = rectangular;
        this.capacity = capacity;
        this.errorCodewords = errorCodewords;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegions = dataRegions;
    }

    /**
     * The smallest symbol of the wanted shape, within the size bounds (either may be null), that
     * holds the data codewords; null when none does and fail is false.
     */
    public static SymbolSpec find(int dataCodewords, ForceMode shape, SymbolSize minSize, SymbolSize maxSize, boolean fail) {
        // Order decides ties. For 5 data codewords with no forced shape, the 12 by 12 square row
        // comes before the 18 by 8 rectangular row of the same capacity, so the square one is
        // returned.
        for (SymbolSpec symbol : SYMBOLS) {
            if (shape == ForceMode.FORCE_SQUARE && symbol.rectangular) {
                continue;
            }
            if (shape == ForceMode.FORCE_RECTANGLE && !symbol.rectangular) {
                continue;
            }
            // The bounds are compared with the full symbol size, alignment modules included. The
            // first row measures 10 by 10, so a minSize of 12 by 12 skips it, and the second row,
            // 12 by 12, is the first candidate.
            if (minSize != null && (symbol.getSymbolWidth() < minSize.width || symbol.getSymbolHeight() < minSize.height)) {
                continue;
            }
            // Rows above maxSize are skipped but the loop goes on, because a later rectangular row
            // can be lower than an earlier square one: 36 by 12 after 20 by 20.
            if (maxSize != null && (symbol.getSymbolWidth() > maxSize.width || symbol.getSymbolHeight() > maxSize.height)) {
                continue;
            }
            // A message whose codeword count equals the capacity still fits.
            if (dataCodewords <= symbol.capacity) {
                return symbol;
            }
        }
        // With fail set, an empty search throws instead of returning null, so callers that pass
        // true never get null back.
        if (fail) {
            throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
        }
        return null;
    }

    /**
     * Columns of the region grid. Both 2 and 4 regions give two columns: with one row, 2 regions
     * sit side by side, and with two rows, 4 regions form a 2 by 2 grid.
     */
    public int getHorizontalDataRegions() {
        switch (dataRegions) {
            case 1:
                return 1;
            case 2:
            case 4:
                return 2;
            case 16:
                return 4;
            case 36:
                return 6;
            default:
                throw new IllegalStateException("Cannot handle this number of data regions");
        }
    }

    /**
     * Rows of the region grid. For each count handled, rows times columns equals dataRegions, for
     * example 6 times 6 for 36.
     */
    public int getVerticalDataRegions() {
        switch (dataRegions) {
            case 1:
            case 2:
                return 1;
            case 4:
                return 2;
            case 16:
                return 4;
            case 36:
                return 6;
            default:
                throw new IllegalStateException("Cannot handle this number of data regions");
        }
    }

    /** Width in modules, with each data region's two alignment modules. */
    public int getSymbolWidth() {
        // Example: the last row has 22 by 22 regions in a 6 by 6 grid, giving 6*22 + 6*2 = 144
        // modules. The rectangular row with 14-wide regions and 2 regions gives 2*14 + 4 = 32.
        return getHorizontalDataRegions() * matrixWidth + getHorizontalDataRegions() * 2;
    }

    /**
     * The same rule applies downward: a rectangular row with 6-high regions and one row of regions
     * is 6 + 2 = 8 modules high.
     */
    public int getSymbolHeight() {
        return getVerticalDataRegions() * matrixHeight + getVerticalDataRegions() * 2;
    }
}
