// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): opens the SDK's configuration files.
package com.mastercard.terminalsdk.listeners;

import java.io.InputStream;

public interface ResourceProvider {
    /** Returns null when there is no such file. */
    InputStream getResource(String filePath);
}
