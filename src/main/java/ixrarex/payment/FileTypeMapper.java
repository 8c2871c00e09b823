package ixrarex.payment;

/**
 * The reader's file a kind of upload is written to (ConfigFileType of the same name).
 */
public class FileTypeMapper {
    public Object map(FileType fileType) {
        return fileType == null ? ConfigFileType.UNKNOWN : ConfigFileType.valueOf(fileType.name());
    }
}
