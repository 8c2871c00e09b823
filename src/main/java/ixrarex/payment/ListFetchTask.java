/*
 * Converts an ItemListSource into an ItemListHolder by mapping each item through LoaderMapper and
 * collecting the results into a list.
 */
package ixrarex.payment;

import java.util.List;

public class ListFetchTask extends NullSafeConverter {

    @Override
    public Object convert(Object obj) {
        return new ItemListHolder((List) RxPlugins.streamOf(((ItemListSource) obj).items).map(new LoaderMapper(this)).collect(CollectorFactory.toList()));
    }
}
