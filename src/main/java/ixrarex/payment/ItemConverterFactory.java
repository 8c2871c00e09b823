package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the items of the server's answer (NamedIdentity) into the app's StoredItem, one by one.
 */
public class ItemConverterFactory {

    public Converter<List<NamedIdentity>, List<StoredItem>> listConverter() {
        return new ListConverter();
    }

    /** A null list gives null (BaseConverter); a null item stays null. */
    public static class ListConverter extends BaseConverter<List<NamedIdentity>, List<StoredItem>>
            implements Converter<List<NamedIdentity>, List<StoredItem>> {

        @Override
        public List<StoredItem> doConvert(List<NamedIdentity> source) {
            List<StoredItem> items = new ArrayList<>(source.size());
            for (NamedIdentity item : source) {
                items.add(item == null ? null : new StoredItem(item.getId(), item.getName()));
            }
            return items;
        }
    }
}
