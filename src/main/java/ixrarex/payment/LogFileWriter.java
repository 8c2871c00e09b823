/*
 * Appends text or bytes to a size-limited log file in a logs subfolder and packs recent log
 * content into a zip for sending. Before each append, ensureLogFile turns the current log into a
 * single backup file when the addition would pass the limit. prepareForSend writes the tail of the
 * backup followed by the current log into one zip entry. The two append methods and prepareForSend
 * hold one ReentrantLock, so rotation and packing do not overlap.
 */
package ixrarex.payment;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogFileWriter implements RequestMarker {
    /**
     * Size limit in bytes, used both for rotation and for how much backup goes into the send zip.
     */
    public final long maxSize;
    public final File logDir;
    public final ReentrantLock lock;
    public final File logFile;
    public final File backupFile;
    public final String baseName;
    public final File sendSource;
    public final File sendZip;

    public LogFileWriter(File dir, String baseLogName, Long maxLogSizeKb) {
        baseName = baseLogName;
        logDir = new File(dir, "logs");
        logFile = buildFile("", ".log");
        backupFile = buildFile("_backup", ".log");
        sendSource = buildFile("_send", ".log");
        sendZip = buildFile("_send", ".zip");
        // The argument is in kilobytes, so 512 gives 524288 bytes; null falls back to 10 MiB
        // (10485760 bytes).
        maxSize = maxLogSizeKb != null ? maxLogSizeKb * 1024L : 10 * 1024 * 1024;
        lock = new ReentrantLock();
    }

    public final void checkOrThrow(boolean condition, String exceptionMessage) throws IOException {
        if (!condition) {
            throw new IOException(exceptionMessage);
        }
    }

    @NotNull
    public File prepareForSend() throws IOException {
        lock.lock();
        try {
            File newZip;
            try (OutputStream os = openZipStream();
                 FileInputStream logStream = new FileInputStream(logFile); ) {
                checkOrThrow(logFile.exists(), "There are no files to send");
                // Backup content is added only while the current log is below the limit, leaving
                // room for part of it.
                if (backupFile.exists() && logFile.length() < maxSize) {
                    long base = logFile.length();
                    try (FileInputStream backupStream = new FileInputStream(backupFile)) {
                        // only the tail of the backup that still fits into the size limit is sent
                        long offset = backupFile.length() - (maxSize - base);
                        // Example: maxSize 100, log 30 and backup 90 give offset 90 - 70 = 20, so
                        // the last 70 backup bytes are copied; an offset of 0 or less copies the
                        // whole backup.
                        if (offset > 0 && offset < backupStream.available()) {
                            backupStream.getChannel().position(offset);
                        }
                        DialogUtils.copyStream(backupStream, os);
                    }
                }
                // The current log follows the backup, so older text comes before newer text in the
                // entry.
                DialogUtils.copyStream(logStream, os);
                newZip = sendZip;
            } catch (IOException e) {
                throw new IOException("Can't create file for sending", e);
            }
            // The zip path is returned only after try-with-resources has closed the stream and
            // finished the entry.
            return newZip;
        } finally {
            lock.unlock();
        }
    }

    @NotNull
    public final File ensureLogFile(long addition) throws IOException {
        checkOrThrow(logDir.exists() && logDir.isDirectory() || logDir.mkdirs(), "Cannot create folder for log writing!");
        checkOrThrow(DialogUtils.ensureFileExists(logFile), "Cannot create file for log writing!");
        // Example: maxSize 1000, length 990 and addition 20 exceed the limit, so the log becomes
        // the backup and an empty log is created; the addition is not compared with the limit
        // again.
        if (logFile.length() + addition > maxSize) {
            // Only one backup generation is kept: the previous backup is deleted before the
            // rename.
            DialogUtils.deleteIfExists(backupFile);
            checkOrThrow(DialogUtils.ensureFileExists(backupFile), "Can't create backup file");
            checkOrThrow(logFile.renameTo(backupFile), "Unsuccessful file renaming during the backup!");
            DialogUtils.deleteIfExists(logFile);
            checkOrThrow(DialogUtils.ensureFileExists(logFile), "Can't create base log file during the backup!");
        }
        return logFile;
    }

    public void appendText(@NotNull String text) throws IOException {
        lock.lock();
        try {
            // The size estimate is the character count of the text, not its encoded byte length.
            try (FileWriter summaryWriter = new FileWriter(ensureLogFile(text.length()), true)) {
                summaryWriter.write(text);
            }
        } finally {
            lock.unlock();
        }
    }

    public void appendBytes(@NotNull byte[] bytes) throws IOException {
        lock.lock();
        try {
            try (FileOutputStream summaryWriter = new FileOutputStream(ensureLogFile(bytes.length), true)) {
                summaryWriter.write(bytes);
            }
        } finally {
            lock.unlock();
        }

    }

    @NotNull
    public final File buildFile(@NotNull String selector, @NotNull String ext) {
        // Example: baseName app with selector _send and extension .zip gives logs/app_send.zip.
        return new File(logDir, baseName + selector + ext);
    }

    @NotNull
    public final OutputStream openZipStream() throws IOException {
        DialogUtils.deleteIfExists(sendZip);
        checkOrThrow(DialogUtils.ensureFileExists(sendZip), "Can't create file for sending");
        ZipOutputStream os = new ZipOutputStream(new FileOutputStream(sendZip));
        // The single entry takes its name from sendSource, while its bytes come from the backup
        // and log streams.
        os.putNextEntry(new ZipEntry(sendSource.getName()));
        return os;
    }
}
