package app.ixrarex.payment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ErrorReporter {

    /**
     * Writes file into zos under basePath (empty for the archive root). A directory adds its
     * children under its own name, so "logs/a.txt" keeps its folder.
     */
    public static void addToZip(File file, ZipOutputStream zos, String basePath) throws IOException {
        String name = basePath.isEmpty() ? file.getName() : basePath + "/" + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addToZip(child, zos, name);
                }
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(name));
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                zos.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        zos.closeEntry();
    }
}
