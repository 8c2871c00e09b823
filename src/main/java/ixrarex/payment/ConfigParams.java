package ixrarex.payment;

import java.util.List;

/**
 * The application lists written to the reader: the contact ones, the contactless ones, and the
 * operation they are set up for.
 */
public class ConfigParams {

    public final List contactIds;
    public final List contactlessIds;
    public final OperationConfig operationConfig;

    public ConfigParams(List contactIds, List contactlessIds, OperationConfig operationConfig) {
        this.contactIds = contactIds;
        this.contactlessIds = contactlessIds;
        this.operationConfig = operationConfig;
    }
}
