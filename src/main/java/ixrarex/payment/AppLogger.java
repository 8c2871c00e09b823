/*
 * Appends timestamped lines to a per-day text file on external storage and mirrors each line to
 * logcat under the INFO tag. logError turns a throwable's stack trace into text and sends it
 * through the same log call.
 */
package ixrarex.payment;

import android.util.Log;

import java.io.File;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppLogger {
    public static void log(String logString) {//在日志文件记录

        File file;
        // The file name is the prefix followed by eight digits of year, month and day, so one file
        // collects every entry written on that day.
        String date = "Debug"
                + new SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
                .format(new Date(System.currentTimeMillis()));
        String time = "["
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SS",
                Locale.CHINESE).format(new Date(System
                .currentTimeMillis())) + "]";

        // Each entry ends in CR LF, so entries stay on separate lines in the file.
        logString = time + logString + "\r\n";
        Log.i("INFO", logString);
        try {
            file = new File("/mnt/sdcard/mispos/log");
            if (!file.exists()) {
                // The directory is created before the file so that createNewFile has a parent to
                // create it in.
                file.mkdirs();
            }
            file = new File("/mnt/sdcard/mispos/log/" + date);
            if (!file.exists()) {
                file.createNewFile();
            }
            RandomAccessFile randomFile = new RandomAccessFile(file, "rw");
            try {
                long fileLength = file.length();
                // Seeking to the current length makes the write an append, leaving earlier entries
                // intact.
                randomFile.seek(fileLength);
                byte[] by = null;
                by = ByteUtils2.encodeString(logString);
                randomFile.write(by);
            } finally {
                randomFile.close();
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    public static void logError(Throwable error) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        error.printStackTrace(pw);
        AppLogger.log(sw.toString());
    }

}
