/*
 * Locates and decodes a QR symbol in a binarized image. Without the PURE_BARCODE hint, decode
 * scans rows for finder-pattern candidates through QrFinderPatternFinder and trims them to three.
 * From their distances it derives module size and dimension, searches for an alignment pattern and
 * samples a perspective-corrected grid. With the hint it assumes an upright symbol filling its
 * set-bit bounding box and samples that box directly. Both paths hand the grid to the QrDecoder in
 * detector and build a DecodeResult from its output.
 */
package ixrarex.payment;

import T_T.ixrarex.T_T.HybridBinarizer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class QRCodeReader implements BarcodeReader {
    /**
     * Shared zero-length point array reported by the PURE_BARCODE path, which locates no patterns.
     */
    public static final ResultPoint[] EMPTY_POINTS = {};
    public final QrDecoder detector = new QrDecoder();

    /**
     * Nothing to clear: every scanning object is created inside decode, so no state carries
     * between calls.
     */
    @Override
    public void reset() {
    }

    @Override
    public final DecodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> map) throws DecodeException, ChecksumException, FormatException {
        HybridBinarizer hybridBinarizer = image.binarizer;
        DecoderResult decoderResult;
        ResultPoint[] resultPointArr;
        // map may be null; each hint lookup below checks for that first.
        if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
            PatternDetector patternDetector = new PatternDetector(hybridBinarizer.getBinarizedMatrix());
            patternDetector.resultPointCallback = map == null ? null : (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            QrFinderPatternFinder finderPatternFinder = new QrFinderPatternFinder(patternDetector.image, patternDetector.resultPointCallback);
            boolean zContainsKey = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
            boolean zContainsKey2 = map != null && map.containsKey(DecodeHintType.PURE_BARCODE);
            BitMatrix bitMatrix = finderPatternFinder.image;
            int i = bitMatrix.height;
            int i2 = bitMatrix.width;
            // Row step from image height: a 760-row image gives 760*3/228 = 10, so rows 9, 19, 29
            // and so on are scanned; a step below 3, or the TRY_HARDER hint, sets it to 3.
            int i3 = (i * 3) / 228;
            if (i3 < 3 || zContainsKey) {
                i3 = 3;
            }
            // iArr holds the lengths of the five latest runs along the row and i7 indexes the
            // current one; even indices count set pixels, odd ones unset pixels.
            int[] iArr = new int[5];
            boolean z = false;
            for (int i6 = i3 - 1; i6 < i && !z; i6 += i3) {
                iArr[0] = 0;
                iArr[1] = 0;
                iArr[2] = 0;
                iArr[3] = 0;
                iArr[4] = 0;
                int i7 = 0;
                for (int i8 = 0; i8 < i2; i8++) {
                    if (bitMatrix.get(i8, i6)) {
                        if ((i7 & 1) == 1) {
                            i7++;
                        }
                        iArr[i7] = iArr[i7] + 1;
                    } else if ((i7 & 1) == 0) {
                        // All five runs are complete once the set run at index 4 meets an unset
                        // pixel.
                        if (i7 == 4) {
                            if (QrFinderPatternFinder.checkRatio(iArr)) {
                                // handlePossibleCenter receives the run lengths, the row and the
                                // column just past the last set run.
                                if (finderPatternFinder.handlePossibleCenter(iArr, i6, i8, zContainsKey2)) {
                                    if (finderPatternFinder.hasSkipped) {
                                        z = finderPatternFinder.selectBestPatterns();
                                    } else {
                                        // Before hasSkipped is set, two candidates seen at least
                                        // twice (mode >= 2) give a skip distance of half of |dx|
                                        // minus |dy|; with dx 120 and dy 20 that is 50 rows.
                                        int iAbs = 0;
                                        if (finderPatternFinder.possibleCenters.size() > 1) {
                                            ColoredPoint finderPattern = null;
                                            for (ColoredPoint next : finderPatternFinder.possibleCenters) {
                                                if (next.mode >= 2) {
                                                    if (finderPattern != null) {
                                                        finderPatternFinder.hasSkipped = true;
                                                        iAbs = ((int) (Math.abs(finderPattern.x - next.x) - Math.abs(finderPattern.y - next.y))) / 2;
                                                        break;
                                                    }
                                                    finderPattern = next;
                                                }
                                            }
                                        }
                                        if (iAbs > iArr[2]) {
                                            // jump ahead towards the next confirmed center and end this row
                                            i6 = ((i6 + iAbs) - iArr[2]) - 2;
                                            i8 = i2 - 1;
                                        }
                                    }
                                    // After a confirmed center the runs restart and the row step
                                    // drops to 2, so nearby rows are scanned densely.
                                    i7 = 0;
                                    iArr[0] = 0;
                                    iArr[1] = 0;
                                    iArr[2] = 0;
                                    iArr[3] = 0;
                                    iArr[4] = 0;
                                    i3 = 2;
                                } else {
                                    // No center here: the last three runs become the first three
                                    // of a new candidate, so [a,b,c,d,e] becomes [c,d,e,1,0], with
                                    // the current unset pixel counted in run 3.
                                    iArr[0] = iArr[2];
                                    iArr[1] = iArr[3];
                                    iArr[2] = iArr[4];
                                    iArr[3] = 1;
                                    iArr[4] = 0;
                                    i7 = 3;
                                }
                            } else {
                                iArr[0] = iArr[2];
                                iArr[1] = iArr[3];
                                iArr[2] = iArr[4];
                                iArr[3] = 1;
                                iArr[4] = 0;
                                i7 = 3;
                            }
                        } else {
                            i7++;
                            iArr[i7] = iArr[i7] + 1;
                        }
                    } else {
                        iArr[i7] = iArr[i7] + 1;
                    }
                }
                // A candidate whose last set run reaches the right edge is checked with the image
                // width as its end column; on success the step becomes the first run's length.
                if (QrFinderPatternFinder.checkRatio(iArr) && finderPatternFinder.handlePossibleCenter(iArr, i6, i2, zContainsKey2)) {
                    i3 = iArr[0];
                    if (finderPatternFinder.hasSkipped) {
                        z = finderPatternFinder.selectBestPatterns();
                    }
                }
            }
            // Fewer than three candidates means no symbol can be located.
            int size = finderPatternFinder.possibleCenters.size();
            if (size < 3) {
                throw DecodeException.INSTANCE;
            }
            // Outlier pruning by module size: with sizes 4, 4, 4 and 10 the mean is 5.5 and the
            // standard deviation about 2.6, so the limit is max(1.1, 2.6) and only the 10 is
            // dropped; removal stops once three remain.
            if (size > 3) {
                float fSqrt = 0.0f;
                float f = 0.0f;
                for (ColoredPoint finderPattern2 : finderPatternFinder.possibleCenters) {
                    float f2 = finderPattern2.size;
                    fSqrt += f2;
                    f += f2 * f2;
                }
                float f3 = size;
                float f4 = fSqrt / f3;
                float fSqrt2 = (float) Math.sqrt((f / f3) - (f4 * f4));
                Collections.sort(finderPatternFinder.possibleCenters, new QrFinderPatternFinder.CenterComparator(f4));
                float fMax = Math.max(0.2f * f4, fSqrt2);
                int i10 = 0;
                while (i10 < finderPatternFinder.possibleCenters.size() && finderPatternFinder.possibleCenters.size() > 3) {
                    if (Math.abs(finderPatternFinder.possibleCenters.get(i10).size - f4) > fMax) {
                        finderPatternFinder.possibleCenters.remove(i10);
                        // Step back so the element that shifted into this slot is examined next.
                        i10--;
                    }
                    i10++;
                }
            }
            // If more than three still remain, the first three in ModuleSizeComparator order
            // around the new mean are kept and the rest are cleared.
            if (finderPatternFinder.possibleCenters.size() > 3) {
                float fSqrt3 = 0.0f;
                for (ColoredPoint finderPattern3 : finderPatternFinder.possibleCenters) {
                    fSqrt3 += finderPattern3.size;
                }
                float size2 = fSqrt3 / finderPatternFinder.possibleCenters.size();
                Collections.sort(finderPatternFinder.possibleCenters, new QrFinderPatternFinder.ModuleSizeComparator(size2));
                List<ColoredPoint> list = finderPatternFinder.possibleCenters;
                list.subList(3, list.size()).clear();
            }
            ColoredPoint[] patternInfoArr = {finderPatternFinder.possibleCenters.get(0), finderPatternFinder.possibleCenters.get(1), finderPatternFinder.possibleCenters.get(2)};
            ResultPoint.orderBestPatterns(patternInfoArr);
            ChannelTriple channelTriple = new ChannelTriple(patternInfoArr);
            ResultPoint resultPoint = channelTriple.second;
            ResultPoint resultPoint2 = channelTriple.third;
            ResultPoint resultPoint3 = channelTriple.first;
            // Module size is the average of the sizes measured from resultPoint towards each other
            // point; under one pixel per module cannot be sampled.
            float fCalculateModuleSize = (patternDetector.calculateModuleSize(resultPoint, resultPoint2) + patternDetector.calculateModuleSize(resultPoint, resultPoint3)) / 2.0f;
            if (fCalculateModuleSize < 1.0f) {
                throw DecodeException.INSTANCE;
            }
            // Dimension estimate: modules between finder centers, averaged over both directions,
            // plus 7, since each outer center sits 3.5 modules inside the symbol edge.
            int iRound = MathUtils.round(MathUtils.distance(resultPoint.x, resultPoint.y, resultPoint2.x, resultPoint2.y) / fCalculateModuleSize);
            int iRound2 = (MathUtils.round(MathUtils.distance(resultPoint.x, resultPoint.y, resultPoint3.x, resultPoint3.y) / fCalculateModuleSize) + iRound) / 2;
            int i11 = iRound2 + 7;
            // QR dimensions are 4 * version + 17, so the estimate is snapped to the form 4k + 1:
            // 24 becomes 25, 26 becomes 25 and 27 is rejected.
            if ((3 & i11) == 0) {
                i11++;
            } else if ((i11 & 3) == 2) {
                i11--;
            } else if ((i11 & 3) == 3) {
                throw DecodeException.INSTANCE;
            }
            if (i11 % 4 != 1) {
                throw FormatException.INSTANCE;
            }
            VersionInfo versionInfo;
            try {
                // Example: dimension 25 gives version (25 - 17) / 4 = 2; if forNumber rejects the
                // number, the result is FormatException.
                versionInfo = VersionInfo.forNumber((i11 - 17) / 4);
            } catch (IllegalArgumentException e) {
                throw FormatException.INSTANCE;
            }
            // i12 is the dimension minus 7, the module distance between finder centers; version 2
            // gives 18.
            int i12 = versionInfo.getDimension() - 7;
            ResultPoint resultPointFindAlignmentInRegion = null;
            // Only versions that list alignment centers search for one; radii 4, 8 and 16 are
            // tried in turn, a ChecksumException2 moves to the next, and if all fail the alignment
            // point stays null.
            if (versionInfo.alignmentPatternCenters.length > 0) {
                // The estimated fourth corner completes the parallelogram of the three finder
                // centers; f4, 1 - 3/18 for version 2, goes with it and resultPoint to
                // Strings.lerp to pick the search position.
                float f2 = (resultPoint2.x - resultPoint.x) + resultPoint3.x;
                float f3 = (resultPoint2.y - resultPoint.y) + resultPoint3.y;
                float f4 = 1.0f - (3.0f / i12);
                int i13 = (int) Strings.lerp(f2, resultPoint.x, f4, resultPoint.x);
                int i14 = (int) Strings.lerp(f3, resultPoint.y, f4, resultPoint.y);
                // widen the search region until an alignment pattern is found
                for (int i15 = 4; i15 <= 16; i15 <<= 1) {
                    try {
                        resultPointFindAlignmentInRegion = patternDetector.findAlignmentInRegion(fCalculateModuleSize, i13, i14, i15);
                        break;
                    } catch (ChecksumException2 e) {
                    }
                }
            }
            // f5 is the module coordinate of the outer finder centers, 3.5 modules in from the far
            // edge; a found alignment pattern maps 3 modules further in, otherwise the
            // parallelogram corner maps to (f5, f5).
            float f5 = i11 - 3.5f;
            float f6;
            float f7;
            float f8;
            if (resultPointFindAlignmentInRegion != null) {
                f6 = resultPointFindAlignmentInRegion.x;
                f7 = resultPointFindAlignmentInRegion.y;
                f8 = f5 - 3.0f;
            } else {
                f6 = (resultPoint2.x - resultPoint.x) + resultPoint3.x;
                f7 = (resultPoint2.y - resultPoint.y) + resultPoint3.y;
                f8 = f5;
            }
            // The transform sends the four module-space points to their image positions, and
            // sampleGrid reads an i11-by-i11 grid through it.
            PerspectiveMatrix perspectiveTransformMapQuads = PerspectiveMatrix.mapQuads(3.5f, 3.5f, f5, 3.5f, f8, f8, 3.5f, f5, resultPoint.x, resultPoint.y, resultPoint2.x, resultPoint2.y, f6, f7, resultPoint3.x, resultPoint3.y);
            BitMatrix bitMatrix4 = BitMatrixWarper.INSTANCE.sampleGrid(patternDetector.image, i11, i11, perspectiveTransformMapQuads);
            // Points are reported as resultPoint3, resultPoint, resultPoint2, plus the alignment
            // point when one was found.
            if (resultPointFindAlignmentInRegion == null) {
                resultPointArr = new ResultPoint[]{resultPoint3, resultPoint, resultPoint2};
            } else {
                resultPointArr = new ResultPoint[]{resultPoint3, resultPoint, resultPoint2, resultPointFindAlignmentInRegion};
            }
            decoderResult = this.detector.decode(bitMatrix4, map);
        } else {
            BitMatrix bitMatrix2 = hybridBinarizer.getBinarizedMatrix();
            int[] topLeftOnBit = bitMatrix2.getTopLeftOnBit();
            int[] bottomRightOnBit = bitMatrix2.getBottomRightOnBit();
            if (topLeftOnBit == null || bottomRightOnBit == null) {
                throw DecodeException.INSTANCE;
            }
            int i13 = bitMatrix2.height;
            int i14 = bitMatrix2.width;
            int i15 = topLeftOnBit[0];
            int i16 = topLeftOnBit[1];
            int i17 = 0;
            boolean z2 = true;
            // Walk down the diagonal from the top-left set bit, counting colour changes; the fifth
            // change ends the walk, and the distance walked divided by 7 gives the module size,
            // e.g. 21 pixels give 3.0.
            while (i15 < i14 && i16 < i13) {
                if (z2 != bitMatrix2.get(i15, i16)) {
                    i17++;
                    if (i17 == 5) {
                        break;
                    }
                    z2 = !z2;
                }
                i15++;
                i16++;
            }
            if (i15 == i14 || i16 == i13) {
                throw DecodeException.INSTANCE;
            }
            float f6 = (i15 - topLeftOnBit[0]) / 7.0f;
            int i18 = topLeftOnBit[1];
            int i19 = bottomRightOnBit[1];
            int i20 = topLeftOnBit[0];
            int i21 = bottomRightOnBit[0];
            if (i20 >= i21 || i18 >= i19) {
                throw DecodeException.INSTANCE;
            }
            int i22 = i19 - i18;
            // A non-square box has its width forced to the height; a box that then runs past the
            // image width is rejected.
            if (i22 != i21 - i20) {
                i21 = i20 + i22;
                if (i21 >= i14) {
                    throw DecodeException.INSTANCE;
                }
            }
            // Module counts per side must be positive and equal; a 63-pixel side at 3.0 per module
            // gives 21.
            int iRound3 = Math.round(((i21 - i20) + 1) / f6);
            int iRound4 = Math.round((i22 + 1) / f6);
            if (iRound3 <= 0 || iRound4 <= 0) {
                throw DecodeException.INSTANCE;
            }
            if (iRound4 != iRound3) {
                throw DecodeException.INSTANCE;
            }
            int i24 = (int) (f6 / 2.0f);
            int i25 = i24 + i18;
            int i26 = i24 + i20;
            // If the last sample row lands past the bottom edge, the start moves up by the
            // overshoot, up to half a module; more than that is rejected. Columns are handled the
            // same way below.
            int i27 = (((int) ((iRound4 - 1) * f6)) + i25) - (i19 - 1);
            if (i27 > 0) {
                if (i27 > i24) {
                    throw DecodeException.INSTANCE;
                }
                i25 -= i27;
            }
            int i28 = (((int) ((iRound3 - 1) * f6)) + i26) - (i21 - 1);
            if (i28 > 0) {
                if (i28 > i24) {
                    throw DecodeException.INSTANCE;
                }
                i26 -= i28;
            }
            BitMatrix bitMatrix3 = new BitMatrix(iRound3, iRound4);
            // Copies the pixel under each module centre into a grid of iRound3 columns and iRound4
            // rows.
            for (int i29 = 0; i29 < iRound4; i29++) {
                int i30 = ((int) (i29 * f6)) + i25;
                for (int i31 = 0; i31 < iRound3; i31++) {
                    if (bitMatrix2.get(((int) (i31 * f6)) + i26, i30)) {
                        bitMatrix3.set(i31, i29);
                    }
                }
            }
            decoderResult = this.detector.decode(bitMatrix3, map);
            resultPointArr = EMPTY_POINTS;
        }
        Object obj = decoderResult.other;
        // When the decoder's extra data is an enabled FlagHolder, the first and third result
        // points swap places.
        boolean z3 = (obj instanceof FlagHolder) && ((FlagHolder) obj).enabled;
        if (z3 && resultPointArr.length >= 3) {
            ResultPoint resultPoint4 = resultPointArr[0];
            resultPointArr[0] = resultPointArr[2];
            resultPointArr[2] = resultPoint4;
        }
        // Metadata entries are added only when the decoder supplied them; structured-append data
        // needs both sequence and parity non-negative.
        DecodeResult decodeResult = new DecodeResult(decoderResult.text, decoderResult.rawBytes, resultPointArr, BarcodeFormat.QR_CODE);
        List<byte[]> list2 = decoderResult.byteSegments;
        if (list2 != null) {
            decodeResult.putMetadata(BarcodeMetadataKey.BYTE_SEGMENTS, list2);
        }
        String str = decoderResult.ecLevel;
        if (str != null) {
            decodeResult.putMetadata(BarcodeMetadataKey.ERROR_CORRECTION_LEVEL, str);
        }
        if (decoderResult.structuredAppendParity >= 0 && decoderResult.structuredAppendSequence >= 0) {
            decodeResult.putMetadata(BarcodeMetadataKey.STRUCTURED_APPEND_SEQUENCE, Integer.valueOf(decoderResult.structuredAppendSequence));
            decodeResult.putMetadata(BarcodeMetadataKey.STRUCTURED_APPEND_PARITY, Integer.valueOf(decoderResult.structuredAppendParity));
        }
        return decodeResult;
    }
}
