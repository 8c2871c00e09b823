/*
 * Builds card data from BIN ranges and a PAN mask configuration.
 */
package ixrarex.payment;

import java.util.List;

public interface RequestFactory2 {
    CardData2 create(List<BinRangeData> binRanges, PanMaskConfig maskConfig);
}
