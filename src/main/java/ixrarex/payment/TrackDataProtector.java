package ixrarex.payment;

import java.security.Key;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;

public class TrackDataProtector {

    public final Key key;

    public TrackDataProtector(Key key) {
        this.key = key;
    }

    /**
     * Encrypts track/card data fields in the given EMV container using
     * RSA/ECB/OAEPWithSHA-1AndMGF1Padding.
     */
    public final void encryptTrackData(
            Map<EmvTag, TerminalInfo2> container,
            Key rsaKey) throws TrackDataException
    {
        Map<EmvTag, TerminalInfo2> originalFields = new HashMap<>();
        for (EmvTag tag : new EmvTag[]{
                EmvTag.PAN,
                EmvTag.Track2EquivalentData,
                EmvTag.ApplicationExpirationDate
        }) {
            TerminalInfo2 field = TerminalInfo2.of(container.get(tag));
            if (field != null) {
                originalFields.put(tag, field);
            }
        }

        // Serialize the collected fields as one run of TLV records
        Collection<Map.Entry<EmvTag, TerminalInfo2>> fields = originalFields.entrySet();
        byte[] clearTrackData;
        if (fields != null && !fields.isEmpty()) {
            byte[] concatenated = new byte[0];
            int offset = 0;

            for (Map.Entry<EmvTag, TerminalInfo2> entry : fields) {
                TerminalInfo2.of(entry.getValue());

                byte[] valueBytes = TerminalInfo2.of(entry.getValue()).getBytes();
                long valueLength = valueBytes.length;
                String tagLengthEncoding;
                byte[] tlvPrefix;
                // Short length form below 128 bytes, long form otherwise
                if (valueLength < 128L) {
                    tagLengthEncoding = TlvCodec.padLeft(Long.toHexString(valueLength), 2, '0');
                    tlvPrefix = HexUtils2.concatAndWipe(
                            HexUtils2.hexToBytes(entry.getKey().hexCode),
                            HexUtils2.hexToBytes(tagLengthEncoding),
                            valueBytes
                    );
                } else {
                    String lengthHex = HexUtils2.toPaddedHex(valueLength);
                    tagLengthEncoding = Long.toHexString(128 + (lengthHex.length() / 2));
                    tlvPrefix = HexUtils2.concatAndWipe(
                            HexUtils2.hexToBytes(entry.getKey().hexCode),
                            HexUtils2.hexToBytes(tagLengthEncoding),
                            HexUtils2.hexToBytes(lengthHex.toUpperCase()),
                            valueBytes
                    );
                }

                Arrays.fill(valueBytes, (byte) 0);

                int requiredSize = concatenated.length + tlvPrefix.length;
                if (requiredSize > concatenated.length) {
                    byte[] expanded = new byte[requiredSize * 2];
                    System.arraycopy(concatenated, 0, expanded, 0, concatenated.length);
                    Arrays.fill(concatenated, (byte) 0);
                    concatenated = expanded;
                }

                System.arraycopy(tlvPrefix, 0, concatenated, offset, tlvPrefix.length);
                Arrays.fill(tlvPrefix, (byte) 0);
                offset += tlvPrefix.length;
            }

            clearTrackData = Arrays.copyOfRange(concatenated, 0, offset);
            Arrays.fill(concatenated, (byte) 0);
        } else {
            throw new TrackDataException("No track data to encrypt");
        }

        container.put(
                EmvTag.ClearTrack2DataLength,
                TerminalInfo2.fromBytes(
                        HexUtils2.hexToBytesChecked(
                                HexUtils2.toEvenHex(clearTrackData.length)
                        )
                )
        );

        if (rsaKey == null) {
            throw new TrackDataException("Encryption key is null!");
        }

        // Split the payload into blocks of half the encoded key length, rounded down to even
        int maxEncryptableBytes = rsaKey.getEncoded().length / 2;
        int blockSize = maxEncryptableBytes - (maxEncryptableBytes % 2);
        int fullBlocks = clearTrackData.length / blockSize;
        int blockCount = (clearTrackData.length % blockSize == 0) ? fullBlocks : fullBlocks + 1;

        byte[][] blocks = new byte[blockCount][1];
        int currentOffset = 0;
        for (int i = 0; i < fullBlocks; i++) {
            blocks[i] = Arrays.copyOfRange(clearTrackData, currentOffset, currentOffset + blockSize);
            currentOffset += blockSize;
        }
        if (blockCount > fullBlocks) {
            blocks[fullBlocks] = Arrays.copyOfRange(clearTrackData, currentOffset, clearTrackData.length);
        }

        byte[] encryptedData = new byte[0];
        for (byte[] block : blocks) {
            byte[] encryptedBlock;
            if (block == null) {
                encryptedBlock = null;
            } else {
                try {
                    Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
                    encryptedBlock = cipher.doFinal(block);
                } catch (Exception e) {
                    Log2.error(e);
                    throw new TrackDataException(e);
                }
            }

            byte[][] pair = {encryptedData, encryptedBlock};
            encryptedData = HexUtils2.concatBytes(pair);

            for (int i = 0; i < pair.length; i++) {
                Arrays.fill(pair[i], (byte) 0);
            }

            Arrays.fill(block, (byte) 0);
        }

        container.put(EmvTag.EncryptedTrack2Data, TerminalInfo2.fromBytes(encryptedData));

        Arrays.fill(clearTrackData, (byte) 0);

        for (TerminalInfo2 originalField : originalFields.values()) {
            originalField.wipe();
        }
    }

    /**
     * Masks PAN data in TLV and track-2 related fields.
     */
    public final void maskCardData(Map<EmvTag, TerminalInfo2> container) throws TrackFormatException, InvalidPanException {
        PanMasker panMasker = new PanMasker();

        TerminalInfo2 pan = TerminalInfo2.of(container.get(EmvTag.PAN));
        if (pan != null) {
            byte[] raw = pan.getBytes();
            char[] panChars = HexUtils2.bytesToHexChars(raw);
            Arrays.fill(raw, (byte) 0);
            replaceField(container, EmvTag.PAN, panMasker.maskPan(panChars));
        }

        TerminalInfo2 track2 = TerminalInfo2.of(container.get(EmvTag.Track2EquivalentData));
        if (track2 != null) {
            byte[] rawTrack = track2.getBytes();
            String maskedTrack2 = null;

            if (rawTrack != null && rawTrack.length != 0) {
                char[] track2Chars = HexUtils2.bytesToHexChars(rawTrack);

                int separator = -1;
                for (int i = 0; i < track2Chars.length; i++) {
                    if ("dD".indexOf(track2Chars[i]) != -1) {
                        separator = i;
                        break;
                    }
                }

                if (separator == -1) {
                    Arrays.fill(track2Chars, '0');
                    throw new TrackFormatException("Bad track2 format");
                }

                char trailingDigit = track2Chars[separator];

                int panStart = separator - 1;
                while (panStart >= 0 && Character.isDigit(track2Chars[panStart])) {
                    panStart--;
                }
                panStart = panStart + 1;

                char[] prefix = Arrays.copyOfRange(track2Chars, 0, panStart);
                char[] track2Pan = Arrays.copyOfRange(track2Chars, panStart, separator);
                Arrays.copyOfRange(track2Chars, separator, separator + 1);
                char[] expiryYear = Arrays.copyOfRange(track2Chars, separator + 1, separator + 1 + 4);
                char[] expiryMonth = Arrays.copyOfRange(track2Chars, separator + 1 + 4, separator + 1 + 4 + 3);

                int extrasStart = separator + 1 + 4 + 3;
                while (extrasStart < track2Chars.length && Character.isDigit(track2Chars[extrasStart])) {
                    extrasStart++;
                }

                char[] extraDigits = Arrays.copyOfRange(
                        track2Chars,
                        separator + 1 + 4 + 3,
                        extrasStart
                );

                char[] suffix = Arrays.copyOfRange(track2Chars, extrasStart, track2Chars.length);

                String prefixStr = new String(prefix);
                String maskedPan = panMasker.maskPan(track2Pan);
                String maskedExpiry = new String(new char[expiryYear.length]).replace('\u0000', '0');
                String expiryMonthStr = new String(expiryMonth);
                String maskedExtras = new String(new char[extraDigits.length]).replace('\u0000', '0');
                String suffixStr = new String(suffix);

                if (maskedPan == null) {
                    throw new TrackFormatException("Bad track2 PAN value");
                }

                ObservableStream fieldStream = ObservableStream.of(new char[][]{
                        track2Chars,
                        prefix,
                        track2Pan,
                        expiryYear,
                        expiryMonth,
                        suffix
                });
                ((ReferencePipeline.HeadStage) fieldStream).forEachItem(new TrackFieldConsumer(panMasker));

                // Join the masked parts back into one track 2 string
                ObservableStream partStream = ObservableStream.of(new String[]{
                        prefixStr,
                        maskedPan,
                        String.valueOf(trailingDigit),
                        maskedExpiry,
                        expiryMonthStr,
                        maskedExtras,
                        suffixStr
                });
                BinaryFunction concat = (first, second) -> ((String) first).concat((String) second);
                Object maskedTrack2Value = ((ReferencePipeline) partStream).runSink(
                        new ReduceOperation(ResultType2.REFERENCE, concat, concat, ""));
                if (maskedTrack2Value == null) {
                    throw new NoSuchElementException("No value present");
                }

                maskedTrack2 = (String) maskedTrack2Value;
            }

            replaceField(container, EmvTag.Track2EquivalentData, maskedTrack2);
        }

        container.remove(EmvTag.ApplicationExpirationDate);
    }

    /**
     * Processes track data: encrypts track fields first, then masks PAN-related fields.
     */
    public boolean protect(Map<EmvTag, TerminalInfo2> container) {
        Key rsaKey = this.key;
        if (rsaKey == null) {
            return false;
        }

        try {
            encryptTrackData(container, rsaKey);
            maskCardData(container);
            return true;
        } catch (TrackDataException | TrackFormatException | InvalidPanException e) {
            Log2.warn(e);
            return false;
        }
    }

    public final void replaceField(
            Map<EmvTag, TerminalInfo2> container,
            EmvTag tag,
            String hexValue
    ) {
        if (hexValue == null) {
            return;
        }

        container.get(tag).wipe();
        container.put(tag, TerminalInfo2.fromBytes(HexUtils2.hexToBytesChecked(hexValue)));
    }
}
