/*
 * Storage abstraction for checking, opening, listing and writing files by path; of these methods,
 * only writeFile declares IOException.
 */
package ixrarex.payment;

import java.io.IOException;
import java.io.InputStream;

public interface FileStorage {

    boolean isReady();

    boolean exists(String filePath);

    InputStream openStream(String filePath);

    String[] listFiles(String directory);

    void writeFile(String filePath, String content) throws IOException;
}
