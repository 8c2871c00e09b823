/*
 * Keeps a set of JSON configuration files in a FileStorage. initDefaults writes a default file for
 * each of nine names that does not exist yet. updateManifest feeds the file list of each
 * ConfigFileKey into a ManifestDispatcher and then saves that dispatcher as manifest.json. The
 * serializer and dispatcher are created once per instance, so repeated updateManifest calls keep
 * dispatching into the same dispatcher.
 */
package ixrarex.payment;

import java.io.IOException;

public class ConfigInitializer {
    public final FileStorage store;
    public final JsonSerializer serializer;
    public final ManifestDispatcher defaultConfig;

    public ConfigInitializer(FileStorage fileStorage) {
        this.store = fileStorage;
        this.serializer = new JsonSerializer();
        this.defaultConfig = new ManifestDispatcher();
    }

    /**
     * Existing files are left untouched, so a second call only fills in missing ones. Each default
     * is the serialized form of a freshly constructed object.
     */
    public void initDefaults() throws IOException, WrapperException {
        Log2.debug("initDefaultConfiguration");
        FileStorage fileStorage = this.store;
        JsonSerializer serializer = this.serializer;
        if (!fileStorage.exists("AdditionalInfo.json")) {
            fileStorage.writeFile("AdditionalInfo.json", serializer.serialize(new AdditionalInfo()));
        }
        if (!fileStorage.exists("CertificateRevocationList.json")) {
            fileStorage.writeFile("CertificateRevocationList.json", serializer.serialize(new CertificationRevocationList()));
        }
        if (!fileStorage.exists("ExceptionFile.json")) {
            fileStorage.writeFile("ExceptionFile.json", serializer.serialize(new ExceptionConfig()));
        }
        if (!fileStorage.exists("ProfileData.json")) {
            fileStorage.writeFile("ProfileData.json", serializer.serialize(new EmvProfileTable()));
        }
        if (!fileStorage.exists("ProfileReaderActivate.json")) {
            fileStorage.writeFile("ProfileReaderActivate.json", serializer.serialize(new ProfileConfig()));
        }
        if (!fileStorage.exists("ProfileReaderInitialise.json")) {
            fileStorage.writeFile("ProfileReaderInitialise.json", serializer.serialize(new ReaderProfilesConfig()));
        }
        if (!fileStorage.exists("ReferenceTags.json")) {
            fileStorage.writeFile("ReferenceTags.json", serializer.serialize(new DataDictionaryHolder()));
        }
        if (!fileStorage.exists("tlvTerminal.json")) {
            fileStorage.writeFile("tlvTerminal.json", serializer.serialize(new TlvTerminal()));
        }
        if (!fileStorage.exists("v3DataDictionary.json")) {
            fileStorage.writeFile("v3DataDictionary.json", serializer.serialize(new V3DataDictionary()));
        }
    }

    public void updateManifest() throws WrapperException, IOException {
        Log2.debug("updateManifest");
        // MANIFEST is skipped, so only the other keys' file lists are dispatched before the
        // manifest itself is written.
        for (ConfigFileKey value : ConfigFileKey.values()) {
            if (value != ConfigFileKey.MANIFEST) {
                this.defaultConfig.dispatch(value, this.store.listFiles(value.fileName));
            }
        }
        // Written only after every key has been dispatched. An IOException or WrapperException
        // from an earlier step stops the method before this write.
        this.store.writeFile("manifest.json", this.serializer.serialize(this.defaultConfig));
    }
}
