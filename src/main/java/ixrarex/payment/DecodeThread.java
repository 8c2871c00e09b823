/*
 * Runs barcode decoding on its own Looper thread. The constructor builds a hint map from the base
 * hints, the formats (taken from the default shared preferences when none are given), an optional
 * character set and the result-point callback. run prepares the Looper, creates a DecodeHandler
 * with those hints and then releases readyLatch. getHandler therefore blocks until the thread has
 * started and built its handler; called without start(), it blocks indefinitely.
 */
package ixrarex.payment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
public final class DecodeThread extends Thread {

  public final BarcodeScanController activity;
  public final Map<DecodeHintType,Object> decodeHints;
  public Handler handler;
  public final CountDownLatch readyLatch = new CountDownLatch(1);

  public DecodeThread(BarcodeScanController activity,
               Collection<BarcodeFormat> decodeFormats,
               Map<DecodeHintType,?> baseHints,
               String characterSet,
               ResultPointCallback resultPointCallback) {

    this.activity = activity;
    // The hints are copied into an EnumMap, so later puts do not touch the caller's baseHints.
    decodeHints = new EnumMap<>(DecodeHintType.class);
    if (baseHints != null) {
      decodeHints.putAll(baseHints);
    }

    if (decodeFormats == null || decodeFormats.isEmpty()) {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.context);
      // When no formats are given, 1D product, 1D industrial, QR and Data Matrix default to on,
      // and Aztec and PDF417 default to off.
      decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
      if (prefs.getBoolean("preferences_decode_1D_product", true)) {
        decodeFormats.addAll(ScanFormats.PRODUCT_FORMATS);
      }
      if(prefs.getBoolean("preferences_decode_1D_industrial", true)) {
        decodeFormats.addAll(ScanFormats.INDUSTRIAL_FORMATS);
      }
      if (prefs.getBoolean("preferences_decode_QR", true)) {
        decodeFormats.addAll(ScanFormats.QR_CODE_FORMATS);
      }
      if (prefs.getBoolean("preferences_decode_Data_Matrix", true)) {
        decodeFormats.addAll(ScanFormats.DATA_MATRIX_FORMATS);
      }
      if (prefs.getBoolean("preferences_decode_Aztec", false)) {
        decodeFormats.addAll(ScanFormats.AZTEC_FORMATS);
      }
      if (prefs.getBoolean("preferences_decode_PDF417", false)) {
        decodeFormats.addAll(ScanFormats.PDF417_FORMATS);
      }
    }
    decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

    if (characterSet != null) {
      decodeHints.put(DecodeHintType.CHARACTER_SET, characterSet);
    }
    // The callback is stored even when it is null, since EnumMap permits null values.
    decodeHints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    Log.i("DecodeThread", "Hints: " + decodeHints);
  }

  public Handler getHandler() {
    try {
      readyLatch.await();
    } catch (InterruptedException ie) {
      // Interrupted while waiting: return the handler as it stands.
    }
    return handler;
  }

  @Override
  public void run() {
    Looper.prepare();
    handler = new DecodeHandler(activity, decodeHints);
    // Counting down only after handler is assigned ensures that getHandler sees it; Looper.loop
    // then blocks until the looper quits.
    readyLatch.countDown();
    Looper.loop();
  }

}
