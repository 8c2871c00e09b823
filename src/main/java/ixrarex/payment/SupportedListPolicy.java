/*
 * Overrides the reader listing so that the found ids are passed on together with the one matched
 * against the stored reader id. Construction is the same as in TokenResolver.
 */
package ixrarex.payment;

import java.util.List;

public class SupportedListPolicy extends TokenResolver {
  public SupportedListPolicy(final PaymentMarker host, final SessionStore configurator, final TransactionController viewsFactory, final ItemListView summaryFragment) {
    super(host, configurator, viewsFactory, summaryFragment);
  }

  @Override
  public void showReaders(final List<String> ids) {
    this.onReadersFound(ids, this.findReaderId(ids, this.getReaderId()));
  }
}
