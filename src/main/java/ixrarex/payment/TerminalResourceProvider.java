/*
 * Serves files the Mastercard terminal SDK asks for: each request logs the path at debug level
 * under a new ResourceProviderImpl logger, then returns the stream FileStorage opens for that
 * path.
 */
package ixrarex.payment;

import com.mastercard.terminalsdk.listeners.ResourceProvider;

import java.io.InputStream;

public class TerminalResourceProvider implements ResourceProvider {
    public final FileStorage resourceLoader;

    public TerminalResourceProvider(FileStorage resourceLoader) {
        this.resourceLoader = resourceLoader;
    }

    @Override // com.mastercard.terminalsdk.listeners.ResourceProvider
    public InputStream getResource(String filePath) {
        Logger3 logger = Log2.logger;
        new Logger3("ResourceProviderImpl").debug(Strings.concat("getResource: ", filePath));
        return this.resourceLoader.openStream(filePath);
    }
}
