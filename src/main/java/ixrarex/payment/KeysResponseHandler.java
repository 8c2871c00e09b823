package ixrarex.payment;

import java.util.HashSet;
import java.util.Set;

/**
 * Handles the server response with the keys list
 */
public class KeysResponseHandler extends BaseHandlerHolder<OvCallback> implements ContentSource<BaseRequest> {
    public final Set<KeyType> allowedKeys;

    public KeysResponseHandler(OvCallback handler, Set<KeyType> allowedKeys) {
        super(handler);
        this.allowedKeys = allowedKeys;
    }

    @Override
    public void onResponse(BaseRequest serviceResponse) {
        // A non-success status is passed on unchanged, with no keys.
        ServiceResponse response = (ServiceResponse) serviceResponse;
        AuthResult2 status = response.status;
        if (status != AuthResult2.SUCCESSFUL) {
            handler.onEvent(new KeysResult(status, response.message, response.code, null));
            return;
        }

        KeysResponse keysResponse = response.data;
        if (keysResponse.getKeys() == null) {
            handler.onEvent(new KeysResult(AuthResult2.WITH_ERROR, "The keys list from the server is incorrect", null, null));
            return;
        }
        HashSet<KeyInfo> receivedKeys = new HashSet<>(keysResponse.getKeys());
        SourceSpliterator spliterator = SpliteratorFactory.of(receivedKeys);
        ObservableStream keyStream = ByteArrayUtil.stream(spliterator, false);
        ObservableStream filtered = ((ReferencePipeline) keyStream).filter(NonNullValue.INSTANCE);
        Mapper<KeyInfo, KeyType> toKeyType = KeyInfo::getKeyType;
        ObservableStream mapped = ((ReferencePipeline) filtered).map(toKeyType);
        CollectorSpec collector = CollectorFactory.toSet();
        Set<KeyType> duplicates = (Set<KeyType>) ((ReferencePipeline) mapped).collect(collector);
        // Check for duplicates and empty list.
        boolean valid = false;
        // Valid only when the null filter drops nothing, no two keys share a type, the list is
        // non-empty, and every type is in allowedKeys. Three keys of two types give a set of 2
        // against a list of 3, so they are rejected.
        if (duplicates.size() == keysResponse.getKeys().size()
                && duplicates.size() != 0 && allowedKeys.size() >= duplicates.size()) {
            valid = true;
            for (KeyType key : duplicates) {
                if (!allowedKeys.contains(key)) {
                    valid = false;
                    break;
                }
            }
        }

        if (valid) {
            // The keys passed on are the set built above, not the original list.
            handler.onEvent(new KeysResult(response.status, response.message, response.code, receivedKeys));
        } else {
            handler.onEvent(new KeysResult(AuthResult2.WITH_ERROR, "The keys list from the server is incorrect", null, null));
        }
    }
}
