package ixrarex.payment;

import java.util.Map;

/**
 * The state of a workflow payment that ProcessingParams carries with the requests and their
 * delay: the workflow it runs in (source) and the tag values entered for it, which the payment
 * screen sends with the workflow (BaseTransactionPresenter.sendTags). Null for other payments.
 */
public class ProcessingSettings {
    public TerminalAidInfo source;
    public Map<String, TagValue> tags;
}
