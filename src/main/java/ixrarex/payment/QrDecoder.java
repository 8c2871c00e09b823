/*
 * Decodes a QR symbol's sampled bit matrix into text and raw bytes. decode first tries the matrix
 * as read. On a format or checksum error, it resets the parser, re-reads version and format
 * information with mirrored set, transposes the matrix and tries again, flagging a success as
 * mirrored. decodeData unmasks the modules and reads codewords in zigzag column pairs, skipping
 * function patterns. It then de-interleaves the codewords into error-correction blocks, runs each
 * block through the corrector and parses the joined data codewords as a sequence of mode segments.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class QrDecoder {
    /**
     * One corrector instance serves every decode call on this decoder.
     */
    public final ErrorCorrector decoder = new ErrorCorrector(GaloisField.FIELD_285);

    public DecoderResult decode(BitMatrix bits, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
        QrMatrixParser parser = new QrMatrixParser(bits);
        // Only the first attempt's exception is kept, so if the retry also fails the caller sees
        // the original error rather than the retry's.
        FormatException fe = null;
        ChecksumException ce = null;
        try {
            return decodeData(parser, hints);
        } catch (FormatException e) {
            fe = e;
        } catch (ChecksumException e) {
            ce = e;
        }
        try {
            // Retry with the symbol read as mirrored
            parser.removeMask();
            parser.version = null;
            parser.formatInfo = null;
            parser.mirrored = true;
            parser.readVersion();
            parser.readFormatInfo();
            // Transposing lets decodeData walk the mirrored layout with the same traversal.
            parser.transpose();
            DecoderResult result = decodeData(parser, hints);
            // FlagHolder(true) on result.other tells callers this result came from the mirrored
            // read.
            result.other = new FlagHolder(true);
            return result;
        } catch (FormatException | ChecksumException e2) {
            // The first attempt's FormatException wins, then its ChecksumException, over the
            // retry's own error.
            if (fe != null) {
                throw fe;
            }
            if (ce != null) {
                throw ce;
            }
            throw e2;
        }
    }

    public final DecoderResult decodeData(QrMatrixParser parser, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
        // version drives block layout and character-count widths, while dataMatrix, a second
        // readVersion result, drives the function-pattern map and the codeword count.
        VersionInfo version = parser.readVersion();
        Enum<?> ecLevel = parser.readFormatInfo().errorCorrectionLevel;
        FormatInfo formatInfo = parser.readFormatInfo();
        VersionInfo dataMatrix = parser.readVersion();
        byte unmask = formatInfo.dataMask;
        // The mask index must lie in 0–7; anything else is rejected before indexing PATTERNS.
        if (unmask < 0 || unmask > 7) {
            throw new IllegalArgumentException();
        }
        MaskPattern dataMask = MaskPattern.PATTERNS[unmask];
        BitMatrix bits = parser.bitMatrix;
        int dimension = bits.height;
        // The selected mask is applied to parser.bitMatrix itself, not a copy, using its height as
        // the square dimension.
        dataMask.fill(bits, dimension);
        int dimension2 = dataMatrix.getDimension();
        // Marks modules that carry no data. The first marks are the corner regions around the
        // finder patterns: 9×9 top-left, 8×9 top-right and 9×8 bottom-left, using setRegion(left,
        // top, width, height). For a 21-module symbol, the top-right region covers x 13..20 and y
        // 0..8.
        BitMatrix functionPattern = new BitMatrix(dimension2, dimension2);
        functionPattern.setRegion(0, 0, 9, 9);
        functionPattern.setRegion(dimension2 - 8, 0, 8, 9);
        functionPattern.setRegion(0, dimension2 - 8, 9, 8);
        int[] alignmentCenters = dataMatrix.alignmentPatternCenters;
        int max = alignmentCenters.length;
        int x = 0;
        while (x < max) {
            int y = alignmentCenters[x];
            for (int x2 = 0; x2 < max; x2++) {
                // Alignment patterns are skipped at the three centre pairs that overlap finders:
                // first row with first or last column, and last row with first column; every other
                // pair gets a 5×5 region centred on it.
                if (!((x == 0 && (x2 == 0 || x2 == max + -1)) || (x == max + -1 && x2 == 0))) {
                    functionPattern.setRegion(alignmentCenters[x2] - 2, y - 2, 5, 5);
                }
            }
            x++;
        }
        // Timing lines run along column 6 from row 9 and along row 6 from column 9, each
        // dimension−17 long; for 21 modules that is 4 modules, rows 9..12.
        functionPattern.setRegion(6, 9, 1, dimension2 - 17);
        functionPattern.setRegion(9, 6, dimension2 - 17, 1);
        // From version 7 on, two 6×3 version-information blocks sit beside the top-right and
        // bottom-left finders.
        if (dataMatrix.number > 6) {
            functionPattern.setRegion(dimension2 - 11, 0, 3, 6);
            functionPattern.setRegion(0, dimension2 - 11, 6, 3);
        }
        byte[] rawCodewords = new byte[dataMatrix.totalCodewords];
        int offset = 0;
        // readingUp flips after each two-column strip, so the first strip is read bottom to top
        // and the next top to bottom; bits build each byte most-significant first, and every 8
        // data modules make one codeword.
        int readingUp = 1;
        int currentByte = 0;
        int bitsRead = 0;
        int col = dimension - 1;
        // Columns are taken in pairs from the right edge, the right column of each pair first. For
        // dimension 21 the pairs are (20,19), (18,17) … (8,7), then col 6 becomes 5 giving (5,4),
        // (3,2), (1,0), after which col is −1 and the loop stops.
        while (col > 0) {
            // Skip the vertical timing pattern
            if (col == 6) {
                col--;
            }
            int row = 0;
            while (row < dimension) {
                int row2 = readingUp != 0 ? dimension - 1 - row : row;
                for (int count = 0; count < 2; count++) {
                    int column = col - count;
                    if (!functionPattern.get(column, row2)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (bits.get(column, row2)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            rawCodewords[offset] = (byte) currentByte;
                            offset++;
                            currentByte = 0;
                            bitsRead = 0;
                        }
                    }
                }
                row++;
            }
            readingUp ^= 1;
            col -= 2;
        }
        // A codeword count other than totalCodewords is reported as a FormatException.
        if (offset != dataMatrix.totalCodewords) {
            throw FormatException.INSTANCE;
        }
        // The raw count must also match version's total, because the blocks below are sized from
        // version.
        if (rawCodewords.length != version.totalCodewords) {
            throw new IllegalArgumentException();
        }
        // The block layout is picked by the error-correction level's ordinal; ecCodewordsPerBlock
        // is the same for every block.
        VersionInfo.EcBlocks ecBlocks = version.ecBlocks[ecLevel.ordinal()];
        int totalBlocks = 0;
        for (VersionInfo.EcBlock ecBlock : ecBlocks.blocks) {
            totalBlocks += ecBlock.count;
        }
        TaggedBytes[] blocks = new TaggedBytes[totalBlocks];
        int numResultBlocks = 0;
        for (VersionInfo.EcBlock dataBlock : ecBlocks.blocks) {
            int j = 0;
            while (j < dataBlock.count) {
                int numDataCodewords = dataBlock.dataCodewords;
                // Each block holds its data codewords plus the shared EC count, and the tag
                // records how many are data.
                blocks[numResultBlocks] = new TaggedBytes(numDataCodewords, new byte[(numDataCodewords + ecBlocks.ecCodewordsPerBlock)]);
                j++;
                numResultBlocks++;
            }
        }
        // Scanning back from the end finds the last block whose length equals block 0's, and the
        // index after it starts the longer blocks. For lengths [33,33,34,34] the loop stops at 1,
        // so longer blocks start at 2. When all lengths match, that index equals totalBlocks.
        int shorterBlocksTotalCodewords = blocks[0].data.length;
        int longerBlocksStartAt = totalBlocks - 1;
        while (longerBlocksStartAt >= 0 && blocks[longerBlocksStartAt].data.length != shorterBlocksTotalCodewords) {
            longerBlocksStartAt--;
        }
        int longerBlocksStartAt2 = longerBlocksStartAt + 1;
        int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecBlocks.ecCodewordsPerBlock;
        int rawCodewordsOffset = 0;
        // Data codewords are interleaved: the i-th codeword of every block comes in turn, so with
        // two blocks the raw stream reads a0, b0, a1, b1 and so on.
        for (int i4 = 0; i4 < shorterBlocksNumDataCodewords; i4++) {
            int iBlock = 0;
            while (iBlock < numResultBlocks) {
                blocks[iBlock].data[i4] = rawCodewords[rawCodewordsOffset];
                iBlock++;
                rawCodewordsOffset++;
            }
        }
        int iBlock2 = longerBlocksStartAt2;
        // Each longer block's one extra data codeword follows after the rows shared by all blocks.
        while (iBlock2 < numResultBlocks) {
            blocks[iBlock2].data[shorterBlocksNumDataCodewords] = rawCodewords[rawCodewordsOffset];
            iBlock2++;
            rawCodewordsOffset++;
        }
        int max2 = blocks[0].data.length;
        // EC codewords are interleaved the same way; a longer block writes one slot further on
        // because its extra data codeword shifts its EC part.
        while (shorterBlocksNumDataCodewords < max2) {
            int iBlock3 = 0;
            while (iBlock3 < numResultBlocks) {
                blocks[iBlock3].data[iBlock3 < longerBlocksStartAt2 ? shorterBlocksNumDataCodewords : shorterBlocksNumDataCodewords + 1] = rawCodewords[rawCodewordsOffset];
                iBlock3++;
                rawCodewordsOffset++;
            }
            shorterBlocksNumDataCodewords++;
        }
        int totalBytes = 0;
        for (int i5 = 0; i5 < totalBlocks; i5++) {
            // Output size is the sum of data codewords across blocks; EC codewords are dropped.
            totalBytes += blocks[i5].tag;
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultOffset = 0;
        for (int i6 = 0; i6 < totalBlocks; i6++) {
            TaggedBytes dataBlock2 = blocks[i6];
            byte[] codewordBytes = dataBlock2.data;
            int numDataCodewords2 = dataBlock2.tag;
            int numCodewords = codewordBytes.length;
            int[] codewordsInts = new int[numCodewords];
            for (int i7 = 0; i7 < numCodewords; i7++) {
                // Masking with 255 turns signed bytes into 0–255 values for the corrector.
                codewordsInts[i7] = codewordBytes[i7] & 255;
            }
            int numECCodewords = codewordBytes.length - numDataCodewords2;
            try {
                decoder.correct(codewordsInts, numECCodewords);
            } catch (CorrectionException e) {
                throw ChecksumException.INSTANCE;
            }
            // Only the corrected data part is copied back and appended, with blocks joined in
            // their order.
            int j2 = 0;
            while (j2 < numDataCodewords2) {
                codewordBytes[j2] = (byte) codewordsInts[j2];
                j2++;
            }
            int j3 = 0;
            while (j3 < numDataCodewords2) {
                resultBytes[resultOffset] = codewordBytes[j3];
                j3++;
                resultOffset++;
            }
        }
        BitReader reader = new BitReader(resultBytes);
        StringBuilder builder = new StringBuilder(50);
        List<byte[]> byteSegments = new ArrayList<>(1);
        // sequence and parity stay −1 unless a structured-append header is read.
        int sequence = -1;
        int parity = -1;
        boolean fnc1InEffect = false;
        CharacterSetEci currentEci = null;
        try {
            QrMode mode;
            do {
                // Fewer than 4 bits left counts as an implicit terminator rather than an error.
                if (reader.remainingBits() < 4) {
                    mode = QrMode.TERMINATOR;
                } else {
                    // A 4-bit mode indicator; values 6, 10–12, 14 and 15 throw
                    // IllegalArgumentException, which the catch below turns into FormatException.
                    switch (reader.readBits(4)) {
                        case 0:
                            mode = QrMode.TERMINATOR;
                            break;
                        case 1:
                            mode = QrMode.NUMERIC;
                            break;
                        case 2:
                            mode = QrMode.ALPHANUMERIC;
                            break;
                        case 3:
                            mode = QrMode.STRUCTURED_APPEND;
                            break;
                        case 4:
                            mode = QrMode.BYTE;
                            break;
                        case 5:
                            mode = QrMode.FNC1_FIRST_POSITION;
                            break;
                        case 7:
                            mode = QrMode.ECI;
                            break;
                        case 8:
                            mode = QrMode.KANJI;
                            break;
                        case 9:
                            mode = QrMode.FNC1_SECOND_POSITION;
                            break;
                        case 13:
                            mode = QrMode.HANZI;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                if (mode != QrMode.TERMINATOR) {
                    // FNC1 only sets a flag that changes how later alphanumeric segments decode;
                    // it reads no further bits.
                    if (mode == QrMode.FNC1_FIRST_POSITION || mode == QrMode.FNC1_SECOND_POSITION) {
                        fnc1InEffect = true;
                    } else if (mode == QrMode.STRUCTURED_APPEND) {
                        // Structured append needs 16 bits: an 8-bit sequence byte, then an 8-bit
                        // parity byte.
                        if (reader.remainingBits() < 16) {
                            throw FormatException.INSTANCE;
                        }
                        sequence = reader.readBits(8);
                        parity = reader.readBits(8);
                    } else if (mode == QrMode.ECI) {
                        int firstByte = reader.readBits(8);
                        int eciValue;
                        // The ECI designator is one to three bytes, sized by its leading bits. A
                        // leading 0 gives 7 value bits and 10 gives 14 bits with one more byte.
                        // 110 gives 21 bits with two more bytes. For example, 0x1A decodes to 26.
                        if ((firstByte & 0x80) == 0) {
                            eciValue = firstByte & 0x7f;
                        } else if ((firstByte & 0xc0) == 0x80) {
                            eciValue = ((firstByte & 0x3f) << 8) | reader.readBits(8);
                        } else if ((firstByte & 0xe0) == 0xc0) {
                            eciValue = ((firstByte & 0x1f) << 16) | reader.readBits(16);
                        } else {
                            throw FormatException.INSTANCE;
                        }
                        // Values of 900 or more, or ones missing from BY_VALUE, are rejected; the
                        // charset found applies to later byte segments.
                        if (eciValue < 0 || eciValue >= 900) {
                            throw FormatException.INSTANCE;
                        }
                        currentEci = CharacterSetEci.BY_VALUE.get(eciValue);
                        if (currentEci == null) {
                            throw FormatException.INSTANCE;
                        }
                    } else if (mode == QrMode.HANZI) {
                        // Hanzi carries a 4-bit subset before its count, and only subset 1 is
                        // decoded.
                        int subset = reader.readBits(4);
                        int countHanzi = reader.readBits(mode.getCharacterCountBits(version));
                        if (subset == 1) {
                            QrDataDecoder.decodeHanziSegment(reader, builder, countHanzi);
                        }
                    } else {
                        // The count field's width depends on both the mode and the version.
                        int count = reader.readBits(mode.getCharacterCountBits(version));
                        if (mode == QrMode.NUMERIC) {
                            QrDataDecoder.decodeNumericSegment(reader, builder, count);
                        } else if (mode == QrMode.ALPHANUMERIC) {
                            QrDataDecoder.decodeAlphanumericSegment(reader, builder, count, fnc1InEffect);
                        } else if (mode == QrMode.BYTE) {
                            QrDataDecoder.decodeByteSegment(reader, builder, count, currentEci, byteSegments, hints);
                        } else if (mode == QrMode.KANJI) {
                            QrDataDecoder.decodeKanjiSegment(reader, builder, count);
                        } else {
                            throw FormatException.INSTANCE;
                        }
                    }
                }
            } while (mode != QrMode.TERMINATOR);
        } catch (IllegalArgumentException e) {
            // Any IllegalArgumentException from the segment loop, including an unknown mode
            // indicator, is reported as FormatException.
            throw FormatException.INSTANCE;
        }
        // Byte segments are passed as null when none were collected, and the EC level is passed as
        // its enum name.
        return new DecoderResult(resultBytes, builder.toString(), byteSegments.isEmpty() ? null : byteSegments, ecLevel.toString(), sequence, parity);
    }
}
