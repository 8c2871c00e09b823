package ixrarex.payment;

/**
 * The listener of a printing step: it hears the fiscal step's result (ResultEvent), also when the
 * command queue hands the result over as its event, and the repeat count as a selected item.
 */
public interface ProcessingListener extends IndexedCallback<ResultEvent> {

    void onTransactionResult(ResultEvent event);

    @Override
    default void onEvent(ResultEvent event) {
        onTransactionResult(event);
    }
}
