/*
 * Decodes a one-dimensional product barcode row. It finds the start guard once, tries each
 * configured reader in order, and returns the first success. The reader set comes from the
 * POSSIBLE_FORMATS hint: EAN-13 or else a UPC-A variant, plus EAN-8 and UPC-E if named. When the
 * hint names none of these, the EAN-13, EAN-8 and UPC-E readers are used. An EAN-13 result whose
 * first digit is 0 is reported as UPC-A without that digit whenever UPC-A is allowed.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class UpcEanMultiReader extends AbstractBarcodeReader {
    public final OneDReader[] readers;

    @Override
    public DecodeResult decodePattern(int i, BitArray bitRow, Map<DecodeHintType, ?> map) throws DecodeException {
        Collection collection;
        boolean z;
        boolean z2;
        BarcodeFormat codeFormat = BarcodeFormat.UPC_A;
        // The start guard is found once here and passed to every reader.
        int[] counters = OneDReader.findStartGuardPattern(bitRow);
        for (OneDReader productCodeReader : this.readers) {
            // Decode, checksum and format failures are swallowed per reader, so the next reader
            // gets the same row.
            try {
                DecodeResult decodeRow = productCodeReader.decodeRowWithGuards(i, bitRow, counters, map);
                // z marks an EAN-13 code whose first digit is 0, which is a UPC-A code with a
                // leading zero.
                if (decodeRow.format != BarcodeFormat.EAN_13 || decodeRow.contents.charAt(0) != '0') {
                    z = false;
                } else {
                    z = true;
                }
                if (map == null) {
                    collection = null;
                } else {
                    collection = (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
                }
                // With no hint map or no format list, UPC-A counts as allowed.
                if (collection == null || collection.contains(codeFormat)) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                // Example: EAN-13 contents "0012345678905" with UPC-A allowed come back as UPC-A
                // "012345678905"; "4006381333931" is returned as read.
                if (!z || !z2) {
                    return decodeRow;
                }
                DecodeResult barcodeResult = new DecodeResult(decodeRow.contents.substring(1), decodeRow.rawBytes, decodeRow.points, codeFormat);
                barcodeResult.addResultMetadata(decodeRow.resultMetadata);
                return barcodeResult;
            } catch (DecodeException | ChecksumException | FormatException unused) {
            }
        }
        // Reached only when every reader failed to decode the row.
        throw DecodeException.INSTANCE;
    }

    @Override
    public void reset() {
        for (OneDReader productCodeReader : this.readers) {
            Objects.requireNonNull(productCodeReader);
        }
    }

    public UpcEanMultiReader(Map<DecodeHintType, ?> map) {
        Collection vector;
        if (map == null) {
            vector = null;
        } else {
            vector = (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
        }
        ArrayList arrayList = new ArrayList();
        if (vector != null) {
            // EAN-13 takes priority: when both EAN-13 and UPC-A are requested, only the EAN-13
            // reader is added, and UPC-A results come from the conversion in decodePattern.
            if (vector.contains(BarcodeFormat.EAN_13)) {
                arrayList.add(new Ean13Reader());
            } else if (vector.contains(BarcodeFormat.UPC_A)) {
                arrayList.add(new UpcAFromEan13Reader());
            }
            if (vector.contains(BarcodeFormat.EAN_8)) {
                arrayList.add(new Ean8Reader());
            }
            if (vector.contains(BarcodeFormat.UPC_E)) {
                arrayList.add(new UpcEReader());
            }
        }
        // Also covers a hint list that names none of these four formats.
        if (arrayList.isEmpty()) {
            arrayList.add(new Ean13Reader());
            arrayList.add(new Ean8Reader());
            arrayList.add(new UpcEReader());
        }
        // This order is the order in which decodePattern tries the readers.
        this.readers = (OneDReader[]) arrayList.toArray(new OneDReader[arrayList.size()]);
    }
}
