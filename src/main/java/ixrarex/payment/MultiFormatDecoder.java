/*
 * Decodes a barcode image by trying a list of format readers in turn and returning the first
 * success. decode first rebuilds the list from the hints through configureReaders, which also
 * stores the hints that decodeWithReaders hands to every reader; reset forwards to each configured
 * reader.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatDecoder implements BarcodeReader {

    public Map<DecodeHintType, ?> hints;
    public BarcodeReader[] readers;

    /**
     * Readers run in array order; DecodeException, ChecksumException or FormatException from one
     * passes control to the next, while other exceptions propagate. With readers still null it
     * throws straight away.
     */
    public final DecodeResult decodeWithReaders(BinaryBitmap binaryBitmap) throws DecodeException {
        BarcodeReader[] barcodeReaderArr = this.readers;
        if (barcodeReaderArr != null) {
            for (BarcodeReader barcodeDecoder : barcodeReaderArr) {
                try {
                    return barcodeDecoder.decode(binaryBitmap, hints);
                } catch (DecodeException | ChecksumException | FormatException ignored) {
                    // try the next reader
                }
            }
        }
        // Reached when every reader failed or none is configured.
        throw DecodeException.INSTANCE;
    }

    @Override
    public DecodeResult decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws DecodeException {
        configureReaders(map);
        return decodeWithReaders(binaryBitmap);
    }

    public void configureReaders(Map<DecodeHintType, ?> map) {
        this.hints = map;
        boolean hasLinearFormat = true;
        // TRY_HARDER counts whenever the key is present, whatever its value.
        boolean tryHarder = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        Collection collection = map == null ? null : (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            // Any of these linear formats puts the UPC/EAN multi reader in the list, first without
            // TRY_HARDER and last with it, so under TRY_HARDER the matrix readers see the image
            // before it.
            if (collection.contains(BarcodeFormat.UPC_A) || collection.contains(BarcodeFormat.UPC_E) || collection.contains(BarcodeFormat.EAN_13) || collection.contains(BarcodeFormat.EAN_8) || collection.contains(BarcodeFormat.CODABAR) || collection.contains(BarcodeFormat.CODE_39) || collection.contains(BarcodeFormat.CODE_93) || collection.contains(BarcodeFormat.CODE_128) || collection.contains(BarcodeFormat.ITF) || collection.contains(BarcodeFormat.RSS_14) || collection.contains(BarcodeFormat.RSS_EXPANDED)) {
                if (!tryHarder) {
                    arrayList.add(new UpcEanMultiReader(map));
                }
            } else {
                hasLinearFormat = false;
            }
            if (collection.contains(BarcodeFormat.QR_CODE)) {
                arrayList.add(new QRCodeReader());
            }
            if (collection.contains(BarcodeFormat.DATA_MATRIX)) {
                arrayList.add(new DataMatrixReader());
            }
            if (collection.contains(BarcodeFormat.AZTEC)) {
                arrayList.add(new AztecReader());
            }
            if (collection.contains(BarcodeFormat.PDF_417)) {
                arrayList.add(new Pdf417Reader());
            }
            if (collection.contains(BarcodeFormat.MAXICODE)) {
                arrayList.add(new MaxiCodeReader());
            }
            if (hasLinearFormat && tryHarder) {
                arrayList.add(new UpcEanMultiReader(map));
            }
        }
        // Reached with no hints, no POSSIBLE_FORMATS, or a set naming none of the checked formats:
        // all six readers are used, with the linear one first or, under TRY_HARDER, last. Example:
        // formats {AZTEC} skips this and yields only AztecReader.
        if (arrayList.isEmpty()) {
            if (!tryHarder) {
                arrayList.add(new UpcEanMultiReader(map));
            }
            arrayList.add(new QRCodeReader());
            arrayList.add(new DataMatrixReader());
            arrayList.add(new AztecReader());
            arrayList.add(new Pdf417Reader());
            arrayList.add(new MaxiCodeReader());
            if (tryHarder) {
                arrayList.add(new UpcEanMultiReader(map));
            }
        }
        this.readers = (BarcodeReader[]) arrayList.toArray(new BarcodeReader[arrayList.size()]);
    }

    @Override
    public void reset() {
        BarcodeReader[] barcodeReaderArr = this.readers;
        if (barcodeReaderArr != null) {
            for (BarcodeReader barcodeReader : barcodeReaderArr) {
                barcodeReader.reset();
            }
        }
    }
}
